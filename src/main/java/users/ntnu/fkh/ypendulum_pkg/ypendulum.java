package users.ntnu.fkh.ypendulum_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class ypendulum extends Model {

  static {
    __translatorUtil = new org.colos.ejs.library.utils.TranslatorResourceUtil("users.ntnu.fkh.ypendulum_pkg.ypendulum");
  }

    /**
   * Class constructor
   */
  public ypendulum () {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor for an independent simulation
   * @param args String[]
   */
  public ypendulum (String[] args) {
    this (null, null, null, null, args, true);
  }

  /**
   * Constructor for an applet of web simulation
   * @param _name String
   * @param _frame Frame
   * @param _codebase URL
   * @param _applet LauncherApplet
   * @param args String[]
   * @param _independentView boolean
   */
  public ypendulum (String _name, Frame _frame, URL _codebase,
    LauncherApplet _applet, String[] args, boolean _independentView) {
    super();
  // Control windows stay hidden while the simulation and its view are built, and are shown only
  // after the arguments are processed.
  ControlWindow.setKeepHidden(true);
  __theArguments = args;
  __theApplet = _applet;
  NumberFormat _theNumberFormat = NumberFormat.getInstance();
  if (_theNumberFormat instanceof DecimalFormat) {
    DecimalFormat _theDecimalFormat = (DecimalFormat) _theNumberFormat;
    DecimalFormatSymbols _theDecimalFormatSymbols = _theDecimalFormat.getDecimalFormatSymbols();
    _theDecimalFormatSymbols.setDecimalSeparator('.');
    _theDecimalFormat.setDecimalFormatSymbols(_theDecimalFormatSymbols);
  }

    _simulation = new ypendulumSimulation (this,_name,_frame,_codebase,_independentView);
    _simulation.processArguments (args);
    ControlWindow.setKeepHidden(false);
  }

    /**
   * This method returns the simulation view
   * to be placed somewhere
   * @return JComponent
   */
  public static JComponent getModelPane (String[] args, JFrame frame) {
    if (!_common_initialization (args)) return null;
    ypendulum model = new ypendulum ("drawingFrame",frame,null,null,args,true);
        return (JComponent)
        model._getView().getComponent("drawingFrame");
  }

    /**
   * Runs the simulation as an independent application
   * @param args String[]
   */
  public static void main(String[] args) {
    // In launcher mode a failure returns without exiting the JVM, because other programs may share
    // it.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new ypendulum (args);
  }

    /**
   * This method determines if it should run in launcher mode, and also performs other tasks
   * common to main and getModelPane
   * @param args String[]
   * @return boolean
   */
  public static boolean _common_initialization (String[] args) {
    // "-_lookAndFeel" consumes the following argument as the class name. Decoration flags only
    // matter if a look and feel is given, and the last flag given wins.
    String lfClassName = null;
    boolean decorated = true;
    if (args!=null) { // the LookAndFeel and the window decoration may be defined in the command line
      for (int i=0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          i++;
          if (i<args.length) lfClassName = args[i]; // the next argument contains the name
        }
        else if (args[i].equals("-_decorateWindows"))     decorated = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorated = false;
      }
    }
    if (lfClassName!=null) {
      OSPRuntime.setLookAndFeel(decorated, lfClassName);
    }
    ResourceLoader.addSearchPath(ypendulum._getModelDirectory());
    String path = "D:/EJS_5.0/bin/config/"; // standard path to config files
    boolean pathSet = false;
    try {
      String launcherArg = System.getProperty("org.osp.launcher");
      if ("true".equals(launcherArg)) OSPRuntime.setLauncherMode(true); 
    } catch(Exception exc) { } // ignore
    
    // Each system property is optional, and a missing value or unparsable screen number is
    // ignored. The library path ends up set either way.
    try {
      if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary(path); pathSet=true; }
    } catch(Exception exc) { } // ignore
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc) { } // ignore
    if (!pathSet) Simulation.setPathToLibrary(path);
    // Always returns true.
    return true;
  }

    /**
   * Gets the class EJS model and returns it as a string
   */
  public String _getClassEjsModel () { return ypendulum._getEjsModel(); }

    /**
   * This method returns the path of the ".ejs" model file
   * @return String
   */
  public static String _getEjsModel () { return "/users/ntnu/fkh/ypendulum.ejs"; }

    /**
   * Gets the class EJS additional resources and returns them as a set of strings
   */
  public Set<String> _getClassEjsResources () { return ypendulum._getEjsResources(); }

    /**
   * This method returns the set of additional resources
   * @return Set<String>
   */
  public static Set<String> _getEjsResources () { return new HashSet<String>(); }

    /**
   * Gets the class directory and returns it as a string
   */
  public String _getClassModelDirectory () { return ypendulum._getModelDirectory(); }

    /**
   * This method returns the relative directory of the class
   * @return String
   */
  public static String _getModelDirectory () { return "users/ntnu/fkh/"; }

    /**
   * This method returns the preferred size of the applet
   * @return Dimension
   */
  public static Dimension _getEjsAppletDimension () {
    return new Dimension(615,642);
  }

    /**
   * Gets the Html page information
   * @param pageName String
   * @param localeItem LocaleItem
   * @return HtmlPageInfo
   */
  @Override
  public HtmlPageInfo _getHtmlPageInfo (String pageName, LocaleItem localeItem) {
    return ypendulum._getHtmlPageClassInfo (pageName,localeItem);
  }

    /**
   * Gets the Html page information
   * @param pageName String
   * @param localeItem LocaleItem
   * @return HtmlPageInfo
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String pageName, LocaleItem localeItem) {
    // An exact locale match is returned immediately. Otherwise the entry for the default locale is
    // used. null is returned if the page is unknown or has neither entry.
    Set<HtmlPageInfo> set = ypendulum.__htmlPagesMap.get(pageName);
    if (set == null) return null;
    HtmlPageInfo value = null;
    for (HtmlPageInfo pageItem : set) {
      if (pageItem.getLocaleItem().isDefaultItem()) value = pageItem;  // By default use this one
      if (pageItem.getLocaleItem().equals(localeItem)) return pageItem;
    }
    return value;
  }

    /**
   * Adds a translated page to the HTML info database
   */
  public static void _addHtmlPageInfo (String _pageName, String locale, String _pagePath, String _pageTitle) {
    // The set for the page is created even when the locale string is not recognized, in which case
    // no entry is added.
    Set<HtmlPageInfo> set = ypendulum.__htmlPagesMap.get(_pageName);
    if (set==null) {
      set = new HashSet<HtmlPageInfo> ();
      ypendulum.__htmlPagesMap.put(_pageName,set);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem (locale);
    if (localeItem!=null) {
      set.add (new HtmlPageInfo(localeItem,_pagePath,_pageTitle));
    }
  }

    static private Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();

    /**
   * Returns the view of the simulation
   */
  public View _getView () { return _view; }

    public ypendulumView _view = null;
	public Simulation _getSimulation () { return _simulation; }
	public ypendulum _model = this;

    public ypendulumSimulation _simulation = null;

    public int _getPreferredStepsPerDisplay () {
    return 1;
  }

  /**
   * Resets the model
   */
  public void _resetModel () {
    // The assignment order follows the dependencies. range sets the limits and size, h2 needs h0
    // and h1, and w2 needs xmax and h2. With range 20: the limits are ±10, size = 0.25, h0 = h1 =
    // 10, h2 = 20, c1 = pi/12, c2 = pi/24, w2 = (10/20)/5 = 0.1, and dy = 2.5.
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t = 0.0;
    dt = 0.05;
    range = 20.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    zmin = -range/2.0;
    zmax = range/2.0;
    size = range/80.0;
    pi = Math.PI;
    stroke = 2.0;
    h0 = zmax;
    h1 = zmax;
    h2 = h0+h1;
    g = 10.0;
    c1 = pi/12.0;
    w1 = 0.0;
    c2 =c1/2.0;
    w2 = (xmax/h2)/5;
    x = 0.0;
    y = 0.0;
    z = 0.0;
    vx = 0.0;
    vy = 0.0;
    dy = size*10.0;
    // The ODE object is created last so that __pushState captures the values just set. Creating it
    // also re-registers it under "Evol Page".
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }

  /**
   * Initializes all the ode solvers, if any
   */
  public void _initializeSolvers () {
    for (EjsS_ODE ode : _privateOdesList.values()) {
      ode.initializeSolver();
    }
  }

  /**
   * Initializes the model
   */
  public void _initializeModel () {
    __shouldBreak = false;
    _initializeSolvers();
  }

  /**
   * Resets the ODE solvers, if any
   */
  public void _automaticResetSolvers () {
    _ODEi_evolution1.automaticResetSolver();
  }

  /**
   * Manual reset of the ODE solvers, if any
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
  }

  /**
   * Step the model
   */
  public void _stepModel () {
    // __shouldBreak is cleared before each page runs, so a break request from an earlier step does
    // not carry over.
    __shouldBreak = false;
    if (_isEnabled_evolution1) _ODEi_evolution1.step();
    if (__shouldBreak) return;
  }

  /**
   * Update the model
   */
  public void _updateModel () {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;
  }

  /**
   * Frees resources to facilitate garbage collecting when not needed
   */
  public void _freeMemory () {
    getSimulation().setEnded();
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Gets the ODE solver with the given name
   */
  public EjsS_ODE _getODE (String name) {
    try { return _privateOdesList.get(name); }
    catch (Exception exc) { return null; }
  }

  /**
   * Gets the event solver of the ODE with the given name
   */
  public InterpolatorEventSolver _getEventSolver (String name) {
    try { return _privateOdesList.get(name).getEventSolver(); }
    catch (Exception exc) { return null; }
  }

  /**
   * Sets the ODE solver with the given name
   */
  public void _setSolverClass (String name,Class<?> cl) {
    try { _privateOdesList.get(name).setSolverClass(cl); }
    catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
  }

  /**
   * Sets the ODE solver with the given name
   */
  public String _setSolverClass (String algorithmName,String name) {
    if (name==null) { System.err.println("Null solver class name!"); return null; }
    try {
      return _privateOdesList.get(algorithmName).setSolverClass(name);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+algorithmName);
      return null;
    }
  }

    protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE> ();

  /**
   * Implements the differential equation(s) for ODE solvers.
   */
  private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
    private SolverEngine __solver = null;
    private InterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true; // first time

      _ODE_evolution1 () {
      this.__solverClass = org.opensourcephysics.numerics.ode_solvers.rk.RK4.class;
      this.__instantiateSolver();
      // This name must match the one tested in _setPageEnabled and looked up by _getODE and
      // _setSolverClass.
      ypendulum.this._privateOdesList.put("Evol Page",this);
    }

        /**
     * This method returns the associated ODE solver
     * @return InterpolatorEventSolver
     */
    public InterpolatorEventSolver getEventSolver () { return __eventSolver; }

        /**
     * This method defines the ODE solver class with the given class object
     * @param cl Object
     */
    public void setSolverClass (Class<?> cl) {
      __solverClass = cl;
      __instantiateSolver();
    }

        /**
     * This method defines the ODE solver with the given class name
     * @param name String
     * @return String the new solver class name
     */
    public String setSolverClass (String name) {
      // Matching is by substring on the trimmed, lower-cased name, and the first branch that
      // matches wins. A name containing "euler" and "rich" gives EulerRichardson. Among "fehl"
      // names, a "7" gives Fehlberg78. Among "dorm" or "dopri" names, an "8" gives Dopri853. An
      // unrecognized name returns null.
      String packagePath = "org.opensourcephysics.numerics.ode_solvers.";
      String solverName = name.trim().toLowerCase();
      String className = null;
      if (solverName.indexOf("euler")>=0) {
        if (solverName.indexOf("rich")>=0) {
          className = packagePath+"rk.EulerRichardson";
        } else {
          className = packagePath+"rk.Euler";
        }
      } else if (solverName.indexOf("verlet")>=0) {
        className = packagePath+"symplectic.VelocityVerlet";
      } else if (solverName.indexOf("runge")>=0) {
        className = packagePath+"rk.RK4";
      } else if (solverName.indexOf("rk4")>=0) {
        className = packagePath+"rk.RK4";
      } else if (solverName.indexOf("boga")>=0) {
        className = packagePath+"rk.BogackiShampine23";
      } else if (solverName.indexOf("cash")>=0) {
        className = packagePath+"rk.CashKarp45";
      } else if (solverName.indexOf("fehl")>=0) {
        if (solverName.indexOf("7")>=0) {
          className = packagePath+"rk.Fehlberg78";
        } else {
          className = packagePath+"rk.Fehlberg8";
        }
      } else if (solverName.indexOf("dorm")>=0 || solverName.indexOf("dopri")>=0) {
        if (solverName.indexOf("8")>=0) {
          className = packagePath+"rk.Dopri853";
        } else {
          className = packagePath+"rk.Dopri5";
        }
      } else if (solverName.indexOf("radau")>=0) {
        className = packagePath+"rk.Radau5";
      } else {
        System.err.println("There is no solver with this name "+solverName);
        return null;
      }
      try {
        setSolverClass(Class.forName(className));
      } catch (Exception exc) {
        exc.printStackTrace();
      }
      return className;
    }

        private void __instantiateSolver () {
      // The length 5 matches the four pendulum variables plus time. Any new variable must also be
      // added to __pushState, getRate and the read-back in __privateStep.
      __state = new double[5];
      __pushState();
      try {
        __solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
      } catch (Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new InterpolatorEventSolver(__solver,this);
      __mustInitialize = true;
    }

        /**
     * Enables the solver
     * @param enable boolean
     */
    public void setEnabled (boolean enable) { __isEnabled = enable; }

        public double getIndependentVariableValue () { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize () { return __eventSolver.getInternalStepSize(); }
    /**
     * false because c1'' and c2'' are written as functions of the whole state passed to getRate.
     */
    public boolean isAccelerationIndependentOfVelocity () { return false; }

        /**
         * Exceptions are disabled, so solver failures show up only through getErrorCode, which
         * __privateStep checks after reinitializing and after stepping.
         */
        public void initializeSolver () {
      __pushState();
      __eventSolver.initialize(ypendulum.this.dt);
      __eventSolver.setBestInterpolation(false);
	  __eventSolver.setMaximumInternalSteps (10000);
	  __eventSolver.removeAllEvents();
	  __eventSolver.setEstimateFirstStep (false);
	  __eventSolver.setEnableExceptions (false);
	  __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

        /**
         * Copies the model variables into the solver state. If any value differs from what the
         * solver last held, a reinitialize is flagged. Editing c1, c2, w1, w2 or t from the view
         * therefore restarts the solver from the edited state instead of being overwritten.
         */
        private void __pushState () {
      int ind=0;
      if (__state[ind]!=c1) __mustReinitialize = true;
      __state[ind++] = c1;
      if (__state[ind]!=c2) __mustReinitialize = true;
      __state[ind++] = c2;
      if (__state[ind]!=w1) __mustReinitialize = true;
      __state[ind++] = w1;
      if (__state[ind]!=w2) __mustReinitialize = true;
      __state[ind++] = w2;
      if (__state[ind]!=t) __mustReinitialize = true;
      __state[ind++] = t;
    }

        /**
     * Resets the solver to start over
     */
    public void resetSolver () { __mustUserReinitialize = true; }
    public void automaticResetSolver () { __mustReinitialize = true; }

        /**
         * Answering Yes suppresses all later error dialogs, and Cancel pauses the simulation. In
         * every case except the ignored one, the solver is reinitialized on the next step.
         */
        private void __errorAction () {
      if (__ignoreErrors) return;
      System.err.println (__eventSolver.getErrorMessage());
      int answer = javax.swing.JOptionPane.showConfirmDialog(_view.getComponent (_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
      if (answer==javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true; else if (answer==javax.swing.JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }

        /**
     * Steps the solver
     * @return double the step taken
     */
    public double step () { return __privateStep(false); }
    public double solverStep () { return __privateStep(true); }

        /**
         * Order matters here. Step sizes and tolerances are reapplied on every call because dt may
         * have changed. The state is pushed before any reinitialize, so the solver restarts from
         * the current model values. The result is copied back only after the step.
         */
        private double __privateStep (boolean max) {
      if (!__isEnabled) return 0.0;
      // A zero dt is treated as paused: nothing is stepped and 0.0 is returned.
      if (ypendulum.this.dt==0.0) return 0.0;
      if (__mustInitialize) initializeSolver();
      __eventSolver.setStepSize(ypendulum.this.dt);
      __eventSolver.setInternalStepSize(ypendulum.this.dt);
      __eventSolver.setMaximumInternalSteps (10000);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __pushState();
      // A user reset takes precedence over an automatic one and clears both flags, so only one
      // reinitialization runs per step.
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
	if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      } else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      }
      double retval = (max) ? __eventSolver.maxStep() : __eventSolver.step();
      int ind=0;
      c1 = __state[ind++];
      c2 = __state[ind++];
      w1 = __state[ind++];
      w2 = __state[ind++];
      t = __state[ind++];
      if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      return retval;
    }

        /**
     * Gets the state
     * @return double[]
     */
    public double[] getState () { return __state; }

        /**
     * Gets the derivatives
     * @param state double[]
     * @param rate double[]
     */
    public void getRate (double[] state, double[] rate) {
      // State layout is [c1, c2, w1, w2, t], the same order used by __pushState and by the
      // read-back in __privateStep. The last slot is the time rate, which index 4 overwrites with
      // 1.0, so t advances at unit rate.
      rate[rate.length-1] = 0.0;
      int ind=0;
      double c1_ = state[ind++];
      double c2_ = state[ind++];
      double w1_ = state[ind++];
      double w2_ = state[ind++];
      ind=0;
      rate[ind++] = w1_;
      rate[ind++] = w2_;
      // Each angle follows the full nonlinear pendulum law, angle'' = -g*sin(angle)/length. c1
      // swings with length h1 and c2 with h2. g, h1 and h2 are read from the model fields at every
      // call, so slider changes take effect on the next rate evaluation.
      rate[ind++] = -g*Math.sin(c1_)/h1;
      rate[ind++] = -g*Math.sin(c2_)/h2;
      rate[ind++] = 1.0;
    }

      }

  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

/**
 * This function sets true or false whether a page is enabled
 * @param _pageName String
 * @param _enable boolean
 */
public void _setPageEnabled (String _pageName,boolean _enable) {
 boolean _found = false;
 // Re-enabling or disabling evolution forces an automatic reinitialize, so stepping resumes from
 // the current model values.
 if ("Evol Page".equals(_pageName)) {_found = true; _isEnabled_evolution1 = _enable; _automaticResetSolvers ();}
 if ("關係式".equals(_pageName)) {_found = true; _isEnabled_constraints1 = _enable;}
 if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
}

    /**
     * These initializers repeat _resetModel and must be kept in step with it.
     */
    public double t = 0.0;
    public double dt = 0.05;
    public double range = 20.0;
    public double xmin = -range/2.0;
    public double xmax = range/2.0;
    public double ymin = -range/2.0;
    public double ymax = range/2.0;
    public double zmin = -range/2.0;
    public double zmax = range/2.0;
    public double size = range/80.0;
    public double pi = Math.PI;
    public double stroke = 2.0;
    public int npt;
    public double h0 = zmax;
    public double h1 = zmax;
    public double h2 = h0+h1;
    public double g = 10.0;
    public double c1 = pi/12.0;
    public double w1 = 0.0;
    public double c2 =c1/2.0;
    public double w2 = (xmax/h2)/5;
    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;
    public double vx = 0.0;
    public double vy = 0.0;
    public double vz;
    public double x0;
    public double y0;
    public double z0;
    public double dy = size*10.0;


    private _ODE_evolution1 _ODEi_evolution1;
    double dv;

    /**
   * This method implements the constraints page 關係式
   */
  public void _constraints1 () {
    // The upper pendulum of length h0 hangs from (0, 0, zmax) and swings in the x-z plane by angle
    // c2. The lower pendulum of length h1 hangs from that point and swings in the y-z plane by
    // angle c1. At c1 = c2 = 0 with the reset values, the pivot is at z0 = 0 and the bob is at z =
    // -10.
    x0 = h0 * Math.sin(c2);
    y0 = 0;
    z0 = zmax-h0 * Math.cos(c2);
    x = x0;
    y = h1 * Math.sin(c1);
    z = z0-h1 * Math.cos(c1);
  }

  /**
   * Rounds to two decimals, half away from zero. The int cast truncates toward zero, so the ±0.5
   * offset completes the rounding. For example, 1.234 becomes 1.23, and -1.235 becomes -124/100 =
   * -1.24. Magnitudes beyond about 2.1e7 saturate at the int limits.
   */
  public double dvalue (double value) {
    if (value>0) dv =0.5; else if (value<0) dv=-0.5; else dv =0;
    return (int) (value *100.0+dv)/100.0;
  }
    /**
     * The trail records and connects points only while the simulation is playing.
     */
    public boolean _method_for_trail3D_active () {
    return _isPlaying();
  }
    public boolean _method_for_trail3D_connected () {
    return _isPlaying();
  }
    /**
     * The segment runs from the lower pendulum's pivot (x0, y0, z0) to its bob (x, y, z).
     */
    public double _method_for_segment3D_sizeX () {
    return (x-x0);
  }
    public double _method_for_segment3D_sizeY () {
    return (y-y0);
  }
    public double _method_for_segment3D_sizeZ () {
    return (z-z0);
  }
    public double _method_for_segment3DA_sizeY () {
    // dy offsets the two support rods on either side of the pivot in y. With y0 = 0 and dy = 2.5,
    // this size is -2.5.
    return (y0-dy);
  }
    public double _method_for_segment3DA_sizeZ () {
    return (z0-zmax);
  }
    public double _method_for_segment3DA2_y () {
    return -dy;
  }
    public double _method_for_segment3DA2_sizeY () {
    return (y0+dy);
  }
    public double _method_for_segment3DA2_sizeZ () {
    return (z0-zmax);
  }
    public void _method_for_playPauseButton_actionOn () {
    _play();
  }
    public void _method_for_playPauseButton_actionOff () {
    _pause();
  }
    public void _method_for_resetButton_action () {
    _reset();
  }
    /**
     * A lower bound of three times the marker size keeps a length from shrinking to zero and
     * producing a division by zero in getRate. At reset this bound is 0.75.
     */
    public double _method_for_slider_minimum () {
    return size*3;
  }
    public void _method_for_slider_dragaction () {
    // getRate uses h2 for the c2 equation, so h2 must be kept equal to h0 + h1 whenever a length
    // slider moves.
    h2 = h0+h1;
  }
    public double _method_for_slider2_minimum () {
    return size*3;
  }
    public void _method_for_slider2_dragaction () {
    h2 = h0+h1;
  }
    public void _method_for_clear_action () {
    _view.trail3D.clear();
  }
}
