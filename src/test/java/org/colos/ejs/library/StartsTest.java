/*
 * Drives the ypendulum program through its ways of starting and checks what each one shows:
 * embedded in a caller's window through getModelPane, captured inside a LauncherApplet, and
 * launched by main with command-line options. It then checks locale switching and the lookup of
 * description pages. Helpers find the program's own window by its "Frame" title, reach view
 * elements through EjsControl, and fingerprint the 3D panel by hashing an off-screen rendering.
 * After each test, Pendulum.closeAll ends the simulations made by Pendulum.start and disposes
 * every window, so a later programFrame search finds no leftovers.
 */
package org.colos.ejs.library;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.ypendulum_pkg.Pendulum.*;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import users.ntnu.fkh.ypendulum_pkg.Pendulum;
import users.ntnu.fkh.ypendulum_pkg.ypendulum;

/** Embedding, applet, command-line options, locale, description pages. */
class StartsTest {
  /**
   * Disposing every window here keeps one test's frames from being found by programFrame in the
   * next test.
   */
  @AfterEach
  void close() { closeAll(); }

  /**
   * Finds the showing window titled "Frame", which is the drawing frame's default-locale title;
   * null means the program opened no window of its own.
   */
  private static JFrame programFrame() {
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && "Frame".equals(frame.getTitle())) return (JFrame) frame;
    return null;
  }

  /**
   * Looks the element up by name in the EjsControl and returns the Swing object behind it; for
   * example, "drawingFrame" gives the JFrame.
   */
  private static Object element(ypendulum m, String name) { return ((EjsControl) m._getView()).getElement(name).getObject(); }

  /**
   * Renders the panel off screen at a fixed 300×300 on the event thread and hashes the pixels.
   * Equal numbers then mean an identical picture, whatever size the host window gave the panel.
   */
  private static int picture(DrawingPanel3D panel) {
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    edt(() -> {
      panel.setSize(300, 300);
      panel.paint(image.getGraphics());
    });
    // A TYPE_INT_RGB image is backed by a DataBufferInt, so the cast reaches the raw pixel ints.
    return Arrays.hashCode(((DataBufferInt) image.getRaster().getDataBuffer()).getData());
  }

  /**
   * Picks the first button whose icon description ends with the file name, such as "play.gif";
   * get() throws when there is none, which fails the test.
   */
  private static JButton button(JComponent pane, String image) {
    return find(pane, JButton.class).stream().filter(b -> b.getIcon() != null && icon(b).endsWith(image)).findFirst().get();
  }

  @Test
  void modelPaneWorksInTheCallersWindow() throws Exception {
    JFrame host = new JFrame("Host");
    // The host frame is passed in, but the test adds the returned pane to it itself.
    JComponent pane = ypendulum.getModelPane(new String[0], host);
    edt(() -> {
      host.add(pane);
      host.setSize(615, 617);
      host.setVisible(true);
    });
    // Embedding must not open the program's own "Frame" window.
    assertNull(programFrame());
    DrawingPanel3D panel = find(pane, DrawingPanel3D.class).get(0);
    JButton play = button(pane, "play.gif"), reset = button(pane, "reset.gif");
    int atRest = picture(panel);
    edt(play::doClick);
    // Polls every 10 ms until the animation has changed the picture, failing after about a minute.
    waitFor(() -> picture(panel) != atRest);
    edt(reset::doClick);
    // Reset must redraw the starting picture exactly, pixel for pixel.
    assertEquals(atRest, picture(panel));
    JSliderDouble slider = find(pane, JSliderDouble.class).get(0);
    // Slider value 0 gives the shortest upper length, shown as "Hup=0.75", and the picture changes
    // even though the simulation is paused.
    edt(() -> slider.setValue(0));
    assertEquals("Hup=0.75", title(slider));
    assertNotEquals(atRest, picture(panel));
  }

  @Test
  void appletCapturesViewTakesLocaleAndMakesMoodleWithAllSix() {
    // Copied into a HashMap because Map.of is immutable and the test later adds "username" and
    // removes "locale".
    Map<String, String> page = new HashMap<>(Map.of("locale", "fr", "moodle_upload_file", "f.txt", "ejsapp_id", "1",
        "user_id", "2", "context_id", "3", "language", "fr"));
    LauncherApplet applet = new LauncherApplet(page);
    // Only five of the six Moodle parameters are present because "username" is missing, so the
    // simulation makes no MoodleConnection.
    ypendulum five = new ypendulum(null, null, null, applet, null, true);
    assertNull(programFrame());
    // The applet holds a single component, the captured window content, and no program frame is
    // showing.
    assertEquals(1, applet.getComponentCount());
    // "effacer" shows that the page's "fr" locale parameter translated the clear button.
    assertTrue(find(applet, JButton.class).stream().anyMatch(b -> "effacer".equals(b.getText())));
    assertNull(five.getSimulation().moodle);
    page.put("username", "ana");
    ypendulum six = new ypendulum(null, null, null, new LauncherApplet(page), null, true);
    MoodleConnection moodle = six.getSimulation().moodle;
    // The connection keeps only the six Moodle names, so the expected map is the page without
    // "locale".
    page.remove("locale");
    assertEquals(page, moodle.parameters);
    assertSame(six.getSimulation(), moodle.simulation);
  }

  @Test
  void mainOptionsSetLookAndFeelLauncherModeAndEjs() throws Exception {
    // The look and feel and window decoration are JVM-wide, so they are restored in finally for
    // the tests that follow.
    LookAndFeel saved = UIManager.getLookAndFeel();
    try {
      // With org.osp.launcher set, closing the program window must dispose it rather than exit the
      // JVM.
      System.setProperty("org.osp.launcher", "true");
      ypendulum.main(new String[] {"-_lookAndFeel", NimbusLookAndFeel.class.getName(), "-_doNotDecorateWindows"});
      assertTrue(UIManager.getLookAndFeel() instanceof NimbusLookAndFeel);
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(JFrame.DISPOSE_ON_CLOSE, programFrame().getDefaultCloseOperation());
      closeAll();
      System.clearProperty("org.osp.launcher");
      // Launcher mode is switched off in OSPRuntime as well as in the property before the second
      // start.
      OSPRuntime.setLauncherMode(false);
      // Options act in order: the unknown look-and-feel class leaves Nimbus in place, and the
      // later -_decorateWindows overrides -_doNotDecorateWindows.
      ypendulum.main(new String[] {"-_doNotDecorateWindows", "-_lookAndFeel", "no.such.LookAndFeel", "-_decorateWindows"});
      assertTrue(UIManager.getLookAndFeel() instanceof NimbusLookAndFeel);
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      // closeAll ends this frame through dispose, which does not run the close operation, so the
      // JVM keeps running.
      assertEquals(JFrame.EXIT_ON_CLOSE, programFrame().getDefaultCloseOperation());
      System.setProperty("osp_ejs", "true");
      // Setting osp_ejs=true makes a newly started simulation report that it runs under EJS.
      assertTrue(Pendulum.start().getSimulation().underEjs);
    } finally {
      System.clearProperty("osp_ejs");
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(saved);
    }
    // Confirms that restoring the saved look and feel brought back Metal.
    assertTrue(UIManager.getLookAndFeel() instanceof MetalLookAndFeel);
  }

  @Test
  void localeTakesTextsFromItsBundleElseTheDefaults() {
    ypendulum m = Pendulum.start();
    Simulation simulation = m.getSimulation();
    JFrame frame = (JFrame) element(m, "drawingFrame");
    JButton clear = (JButton) element(m, "clear");
    // The French bundle supplies the frame title and button text; the slider title is built from
    // the number, so it reads the same in French.
    simulation.setLocaleItem(LocaleItem.getLocaleItem("fr"), false);
    assertEquals("Cadre", frame.getTitle());
    assertEquals("effacer", clear.getText());
    assertEquals("Hup=10.00", title((JComponent) element(m, "slider")));
    // The "_default_" locale brings back the untranslated texts.
    simulation.setLocaleItem(LocaleItem.getLocaleItem("_default_"), false);
    assertEquals("Frame", frame.getTitle());
    assertEquals("clear", clear.getText());
  }

  @Test
  void descriptionPagesExactLocaleElseDefaultElseNull() {
    // Registers Intro for the default and Spanish locales, and Only for a single locale that none
    // of the lookups below asks for.
    ypendulum._addHtmlPageInfo("Intro", "_default_", "intro.html", "Intro");
    ypendulum._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
    ypendulum._addHtmlPageInfo("Only", "zz_QQ", "only.html", "Only");
    LocaleItem es = LocaleItem.getLocaleItem("es"), fr = LocaleItem.getLocaleItem("fr");
    // An exact locale match wins, so Intro asked for in "es" gives the Spanish entry.
    assertEquals(es, ypendulum._getHtmlPageClassInfo("Intro", es).getLocaleItem());
    // There is no French Intro, so the default-locale entry comes back; asking through an instance
    // must give the same as the static lookup.
    assertTrue(Pendulum.start()._getHtmlPageInfo("Intro", fr).getLocaleItem().isDefaultItem());
    // Only has neither a French nor a default entry, so the lookup gives null, as an unknown page
    // name does.
    assertNull(ypendulum._getHtmlPageClassInfo("Only", fr));
    assertNull(ypendulum._getHtmlPageClassInfo("None", es));
  }
}
