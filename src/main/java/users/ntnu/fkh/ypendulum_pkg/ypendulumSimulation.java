/*
 * Builds the simulation that ties a ypendulum model to its ypendulumView and sets up playback,
 * locale and an optional Moodle connection. The constructor links model and view both ways, sets
 * the frame rate and steps per display, resets, then applies a locale. setViewLocale pushes
 * translated titles, sizes, images and formats into named view elements before handing over to the
 * superclass. "drawingFrame" is the only window listed and is also the main window.
 */
package users.ntnu.fkh.ypendulum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A class to get a simulation from the ypendulumApplication
 */
class ypendulumSimulation extends Simulation {
  private ypendulumView mMainView;

  public ypendulumSimulation(ypendulum _model, String _name, Frame _frame, URL _codeBase, boolean _first) {		
    videoUtil = new VideoUtilClass();
    try {
      // If reading the system property throws, such as on a denied access check, the simulation
      // runs as not under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel( _model );
    // The model must point back to this simulation before the view is built, since the view is
    // created with this simulation.
    _model._simulation = this;
    mMainView = _model._view = new ypendulumView(this,_name,_frame);
    setView(mMainView);
    if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"drawingFrame"); }
    setFPS(20);
    setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
    // Both branches turn autoplay off and reset; they differ only in which comes first.
    if (_first) {
      setAutoplay(false);
      reset();
    }	
    else {
      reset();
      setAutoplay(false);
    }
    recreateDescriptionPanel();
    // With no applet, or no "locale" parameter, preferred is null and the current locale item is
    // applied again.
    String preferred = (_model._getApplet()==null ? null : _model._getApplet().getParameter("locale"));
    if (preferred == null) setLocaleItem(getLocaleItem(),false);
    else setLocaleItem(LocaleItem.getLocaleItem(preferred),false);
  }

  @Override
  public List<String> getWindowsList() {
    List<String> windows = new ArrayList<String>();
    windows.add("drawingFrame");
    return windows;
  }

  @Override
  public String getMainWindow() {return "drawingFrame";}

  @Override
  protected void setViewLocale() {
    mMainView.getConfigurableElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"615,617\""));
    // These elements have no translatable properties here; each is only looked up and the result
    // is dropped.
    mMainView.getConfigurableElement("drawingPanel3D");
    mMainView.getConfigurableElement("particle3D2");
    mMainView.getConfigurableElement("particle3D");
    mMainView.getConfigurableElement("trail3D");
    mMainView.getConfigurableElement("segment3D");
    mMainView.getConfigurableElement("segment3DA");
    mMainView.getConfigurableElement("segment3DA2");
    mMainView.getConfigurableElement("panel");
    mMainView.getConfigurableElement("buttonsPanel");
    mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    mMainView.getConfigurableElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    mMainView.getConfigurableElement("panel2");
    mMainView.getConfigurableElement("slider").setProperty("format",translateString("View.slider.format","\"Hup=0.00\""));
    mMainView.getConfigurableElement("slider2").setProperty("format",translateString("View.slider2.format","\"Hdown=0.00\""));
    mMainView.getConfigurableElement("clear").setProperty("text",translateString("View.clear.text","\"clear\""));
    super.setViewLocale();
  }

  @Override
  public LauncherApplet initMoodle() {
    LauncherApplet launcher = super.initMoodle();
    if (launcher != null) {
      // A MoodleConnection is made only when all six parameters are present; if any one is
      // missing, none is created here.
      if ((launcher.getParameter("moodle_upload_file") != null) &&
          (launcher.getParameter("ejsapp_id") != null) &&
          (launcher.getParameter("user_id") != null) &&
          (launcher.getParameter("context_id") != null) &&
          (launcher.getParameter("language") != null) &&
          (launcher.getParameter("username") != null)) {
        moodle = new MoodleConnection(launcher,this);
      }
    }
    // The launcher is returned even when it is null or lacks the Moodle parameters.
    return launcher;
  }
}
