// Stand-in for the EJS library's Simulation: resets, updates and plays a model and its view.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static final Map<String, String> EJS_STRINGS = Map.of("Error", "Error",
      "ODEError.Continue", "The ODE solver failed. Continue and ignore further errors?");
  private static String pathToLibrary;
  protected VideoUtilClass videoUtil;
  protected MoodleConnection moodle;
  boolean underEjs;
  private URL codebase;
  private String[] arguments;
  private Model model;
  private View view;
  private int fps = 20, stepsPerDisplay = 1;
  private volatile Thread thread;
  private volatile boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public static String getEjsString(String key) { return EJS_STRINGS.getOrDefault(key, key); }
  public void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL url) { codebase = url; }
  public void processArguments(String[] args) { arguments = args; }
  public void recreateDescriptionPanel() { }

  /** The model is set once while the simulation is built, which is when the Moodle connection is made. */
  public void setModel(Model model) {
    this.model = model;
    initMoodle();
  }

  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { if (play) play(); }
  public LauncherApplet initMoodle() { return model._getApplet(); }
  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public String translateString(String key, String defaultValue) {
    return Model.__translatorUtil.translateString(key, defaultValue);
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** An unknown locale (null) leaves the current one. */
  public void setLocaleItem(LocaleItem item, boolean unused) {
    if (item == null) return;
    localeItem = item;
    Model.__translatorUtil.setLocale(item.getLocale());
    setViewLocale();
  }

  protected void setViewLocale() { }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() { if (isPaused()) update(); }
  public boolean isPlaying() { return thread != null; }
  public boolean isPaused() { return thread == null; }
  public void pause() { thread = null; }

  /** Ends the simulation for good: it stops and does not play again. */
  public void setEnded() {
    ended = true;
    pause();
  }

  public synchronized void play() {
    if (ended || thread != null) return;
    thread = new Thread(this::run, "Simulation");
    thread.setDaemon(true);
    thread.start();
  }

  /** Each display, on the Swing event thread, steps the model stepsPerDisplay times and updates. */
  private void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      long next = System.currentTimeMillis() + 1000 / fps;
      try {
        SwingUtilities.invokeAndWait(() -> {
          if (thread != me) return;
          for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
          update();
        });
        Thread.sleep(Math.max(1, next - System.currentTimeMillis()));
      } catch (Exception exc) {
        exc.printStackTrace();
        if (thread == me) thread = null;
      }
    }
  }
}
