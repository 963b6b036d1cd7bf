/*
 * Builds and drives the user interface of a simulation: a 3D drawing frame with two shapes, a
 * trail and three segments, plus play/pause, reset and clear buttons and two sliders, all bound by
 * name to fields of the `ypendulum` model. The constructor links view and model, resets the model,
 * builds every element on the Swing event thread and registers a listener for each model variable.
 * Values flow both ways through the same variable names: `read(String)` copies a changed control
 * value into the model, and `propagateValues` pushes model values out to the controls. A
 * per-variable flag shared by `read`, `blockVariable`, `propagateValues` and `reset` decides
 * whether a model value may overwrite its control.
 */
package users.ntnu.fkh.ypendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlSegment3D;
import org.colos.ejs.library.control.drawing3d.ControlShape3D;
import org.colos.ejs.library.control.drawing3d.ControlTrail3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementSegment;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * EJS view whose element properties refer to model fields and model methods by string name, so
 * renaming a model field means changing the matching strings in `createControl`, `read` and
 * `propagateValues`.
 */
class ypendulumView extends EjsControl implements View {
	/**
	 * Owning simulation, used for play/pause state and for `translateString` lookups of titles,
	 * formats and images.
	 */
	private ypendulumSimulation _simulation = null;
	/**
	 * Model whose public fields are read and written directly by `read` and `propagateValues`; it
	 * also gets a back reference to this view in the constructor.
	 */
	private ypendulum _model = null;
	/**
	 * References to the built elements; they stay null until `createControl` has run, and each is
	 * cast to the concrete type its control element wraps.
	 */
	public Component drawingFrame;
	public DrawingPanel3D drawingPanel3D;
	public ElementShape particle3D2;
	public ElementShape particle3D;
	public MultiTrail trail3D;
	public ElementSegment segment3D;
	public ElementSegment segment3DA;
	public ElementSegment segment3DA2;
	public JPanel panel;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton resetButton;
	public JPanel panel2;
	public JSliderDouble slider;
	public JSliderDouble slider2;
	public JButton clear;
	/**
	 * One flag per listened variable; when a flag is false, `propagateValues` skips pushing that
	 * model value to its control. `blockVariable` clears a flag, while `read` for the same name
	 * and `reset` set it again.
	 */
	private boolean __t_canBeChanged__ = true, __dt_canBeChanged__ = true,
			__range_canBeChanged__ = true, __xmin_canBeChanged__ = true,
			__xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true,
			__ymax_canBeChanged__ = true, __zmin_canBeChanged__ = true,
			__zmax_canBeChanged__ = true, __size_canBeChanged__ = true,
			__pi_canBeChanged__ = true, __stroke_canBeChanged__ = true,
			__npt_canBeChanged__ = true, __h0_canBeChanged__ = true,
			__h1_canBeChanged__ = true, __h2_canBeChanged__ = true,
			__g_canBeChanged__ = true, __c1_canBeChanged__ = true,
			__w1_canBeChanged__ = true, __c2_canBeChanged__ = true,
			__w2_canBeChanged__ = true, __x_canBeChanged__ = true,
			__y_canBeChanged__ = true, __z_canBeChanged__ = true,
			__vx_canBeChanged__ = true, __vy_canBeChanged__ = true,
			__vz_canBeChanged__ = true, __x0_canBeChanged__ = true,
			__y0_canBeChanged__ = true, __z0_canBeChanged__ = true,
			__dy_canBeChanged__ = true;

	public ypendulumView(ypendulumSimulation simulation, String _name,
			Frame _frame) {
		// The superclass constructor must run first; everything below depends on the simulation
		// and frame it records.
		super(simulation, _name, _frame);
		_simulation = simulation;
		// The model must be a `ypendulum`, otherwise this cast throws `ClassCastException` and no
		// view is built.
		_model = (ypendulum) simulation.getModel();
		_model._view = this;
		// These target names are what property strings such as "_model._method_for_clear_action()"
		// and "%_model._method_for_slider_minimum()%" resolve against, so they must be registered
		// before `createControl` runs.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before the controls exist, so that the bound variables already hold
		// their initial values when the first `update` pushes them.
		_model._resetModel();
		initialize();
		// Simulation updates are switched off while the controls are built and refreshed, and
		// switched back on once listeners are about to be added.
		setUpdateSimulation(false);
		// When the `jnlp.codebase` system property is absent, `getProperty` returns null and the
		// `URL` constructor throws. The empty catch then leaves the user codebase unset, and
		// construction continues.
		try {
			setUserCodebase(new URL(
					System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}
		// This first `update` runs before any element exists; the second, after `createControl`,
		// is the one that fills the new controls.
		update();
		// Swing components are built on the event thread. `invokeAndWait` blocks until
		// `createControl` finishes, so the public element fields are assigned before the code
		// below uses them.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException e) {
				// On either failure the stack trace is printed and construction carries on,
				// possibly with some elements never created.
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// Pushes the reset model values into the freshly created controls before updates to the
		// simulation are re-enabled.
		update();
		setUpdateSimulation(true);
		// Registers the same 31 names that `read(String)`, `propagateValues` and `blockVariable`
		// handle. `_isPlaying` and `_isPaused` are left out, so they only ever flow from the
		// simulation to the view.
		addListener("t");
		addListener("dt");
		addListener("range");
		addListener("xmin");
		addListener("xmax");
		addListener("ymin");
		addListener("ymax");
		addListener("zmin");
		addListener("zmax");
		addListener("size");
		addListener("pi");
		addListener("stroke");
		addListener("npt");
		addListener("h0");
		addListener("h1");
		addListener("h2");
		addListener("g");
		addListener("c1");
		addListener("w1");
		addListener("c2");
		addListener("w2");
		addListener("x");
		addListener("y");
		addListener("z");
		addListener("vx");
		addListener("vy");
		addListener("vz");
		addListener("x0");
		addListener("y0");
		addListener("z0");
		addListener("dy");
	}

	/**
	 * Left empty because values come back one variable at a time through `read(String)`.
	 */
	public void read() {
	}

	/**
	 * Copies the named control value into the model field of the same name and re-enables pushing
	 * for it. Each test is a separate `if`, but the names are distinct, so at most one branch
	 * runs, and an unknown name changes nothing. Example: dragging the slider bound to `h0` leads
	 * to `read("h0")`, which stores `getDouble("h0")` in `_model.h0` and sets
	 * `__h0_canBeChanged__` back to true.
	 */
	public void read(String varname) {
		if ("t".equals(varname)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(varname)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("range".equals(varname)) {
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if ("xmin".equals(varname)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("xmax".equals(varname)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymin".equals(varname)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("ymax".equals(varname)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("zmin".equals(varname)) {
			_model.zmin = getDouble("zmin");
			__zmin_canBeChanged__ = true;
		}
		if ("zmax".equals(varname)) {
			_model.zmax = getDouble("zmax");
			__zmax_canBeChanged__ = true;
		}
		if ("size".equals(varname)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if ("pi".equals(varname)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if ("stroke".equals(varname)) {
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if ("npt".equals(varname)) {
			// `npt` is the only integer variable and is read with `getInt`; it caps the number of
			// trail points.
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if ("h0".equals(varname)) {
			_model.h0 = getDouble("h0");
			__h0_canBeChanged__ = true;
		}
		if ("h1".equals(varname)) {
			_model.h1 = getDouble("h1");
			__h1_canBeChanged__ = true;
		}
		if ("h2".equals(varname)) {
			_model.h2 = getDouble("h2");
			__h2_canBeChanged__ = true;
		}
		if ("g".equals(varname)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("c1".equals(varname)) {
			_model.c1 = getDouble("c1");
			__c1_canBeChanged__ = true;
		}
		if ("w1".equals(varname)) {
			_model.w1 = getDouble("w1");
			__w1_canBeChanged__ = true;
		}
		if ("c2".equals(varname)) {
			_model.c2 = getDouble("c2");
			__c2_canBeChanged__ = true;
		}
		if ("w2".equals(varname)) {
			_model.w2 = getDouble("w2");
			__w2_canBeChanged__ = true;
		}
		if ("x".equals(varname)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(varname)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("z".equals(varname)) {
			_model.z = getDouble("z");
			__z_canBeChanged__ = true;
		}
		if ("vx".equals(varname)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("vy".equals(varname)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("vz".equals(varname)) {
			_model.vz = getDouble("vz");
			__vz_canBeChanged__ = true;
		}
		if ("x0".equals(varname)) {
			_model.x0 = getDouble("x0");
			__x0_canBeChanged__ = true;
		}
		if ("y0".equals(varname)) {
			_model.y0 = getDouble("y0");
			__y0_canBeChanged__ = true;
		}
		if ("z0".equals(varname)) {
			_model.z0 = getDouble("z0");
			__z0_canBeChanged__ = true;
		}
		if ("dy".equals(varname)) {
			_model.dy = getDouble("dy");
			__dy_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes the model state out to the controls. Play/pause state is sent every time because the
	 * two-state button is bound to `_isPaused`. Each model variable is sent only while its flag is
	 * true. Example: after `blockVariable("x")`, the control value for `x` is no longer
	 * overwritten by `_model.x` until `read("x")` or `reset` sets the flag again.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if (__t_canBeChanged__)
			setValue("t", _model.t);
		if (__dt_canBeChanged__)
			setValue("dt", _model.dt);
		if (__range_canBeChanged__)
			setValue("range", _model.range);
		if (__xmin_canBeChanged__)
			setValue("xmin", _model.xmin);
		if (__xmax_canBeChanged__)
			setValue("xmax", _model.xmax);
		if (__ymin_canBeChanged__)
			setValue("ymin", _model.ymin);
		if (__ymax_canBeChanged__)
			setValue("ymax", _model.ymax);
		if (__zmin_canBeChanged__)
			setValue("zmin", _model.zmin);
		if (__zmax_canBeChanged__)
			setValue("zmax", _model.zmax);
		if (__size_canBeChanged__)
			setValue("size", _model.size);
		if (__pi_canBeChanged__)
			setValue("pi", _model.pi);
		if (__stroke_canBeChanged__)
			setValue("stroke", _model.stroke);
		if (__npt_canBeChanged__)
			setValue("npt", _model.npt);
		if (__h0_canBeChanged__)
			setValue("h0", _model.h0);
		if (__h1_canBeChanged__)
			setValue("h1", _model.h1);
		if (__h2_canBeChanged__)
			setValue("h2", _model.h2);
		if (__g_canBeChanged__)
			setValue("g", _model.g);
		if (__c1_canBeChanged__)
			setValue("c1", _model.c1);
		if (__w1_canBeChanged__)
			setValue("w1", _model.w1);
		if (__c2_canBeChanged__)
			setValue("c2", _model.c2);
		if (__w2_canBeChanged__)
			setValue("w2", _model.w2);
		if (__x_canBeChanged__)
			setValue("x", _model.x);
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__z_canBeChanged__)
			setValue("z", _model.z);
		if (__vx_canBeChanged__)
			setValue("vx", _model.vx);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__vz_canBeChanged__)
			setValue("vz", _model.vz);
		if (__x0_canBeChanged__)
			setValue("x0", _model.x0);
		if (__y0_canBeChanged__)
			setValue("y0", _model.y0);
		if (__z0_canBeChanged__)
			setValue("z0", _model.z0);
		if (__dy_canBeChanged__)
			setValue("dy", _model.dy);
	}

	/**
	 * Stops `propagateValues` from overwriting one variable's control value. Names outside the 31
	 * listened variables are ignored, and repeated calls for the same name have no further effect.
	 */
	public void blockVariable(String var) {
		if ("t".equals(var)) {
			__t_canBeChanged__ = false;
		}
		if ("dt".equals(var)) {
			__dt_canBeChanged__ = false;
		}
		if ("range".equals(var)) {
			__range_canBeChanged__ = false;
		}
		if ("xmin".equals(var)) {
			__xmin_canBeChanged__ = false;
		}
		if ("xmax".equals(var)) {
			__xmax_canBeChanged__ = false;
		}
		if ("ymin".equals(var)) {
			__ymin_canBeChanged__ = false;
		}
		if ("ymax".equals(var)) {
			__ymax_canBeChanged__ = false;
		}
		if ("zmin".equals(var)) {
			__zmin_canBeChanged__ = false;
		}
		if ("zmax".equals(var)) {
			__zmax_canBeChanged__ = false;
		}
		if ("size".equals(var)) {
			__size_canBeChanged__ = false;
		}
		if ("pi".equals(var)) {
			__pi_canBeChanged__ = false;
		}
		if ("stroke".equals(var)) {
			__stroke_canBeChanged__ = false;
		}
		if ("npt".equals(var)) {
			__npt_canBeChanged__ = false;
		}
		if ("h0".equals(var)) {
			__h0_canBeChanged__ = false;
		}
		if ("h1".equals(var)) {
			__h1_canBeChanged__ = false;
		}
		if ("h2".equals(var)) {
			__h2_canBeChanged__ = false;
		}
		if ("g".equals(var)) {
			__g_canBeChanged__ = false;
		}
		if ("c1".equals(var)) {
			__c1_canBeChanged__ = false;
		}
		if ("w1".equals(var)) {
			__w1_canBeChanged__ = false;
		}
		if ("c2".equals(var)) {
			__c2_canBeChanged__ = false;
		}
		if ("w2".equals(var)) {
			__w2_canBeChanged__ = false;
		}
		if ("x".equals(var)) {
			__x_canBeChanged__ = false;
		}
		if ("y".equals(var)) {
			__y_canBeChanged__ = false;
		}
		if ("z".equals(var)) {
			__z_canBeChanged__ = false;
		}
		if ("vx".equals(var)) {
			__vx_canBeChanged__ = false;
		}
		if ("vy".equals(var)) {
			__vy_canBeChanged__ = false;
		}
		if ("vz".equals(var)) {
			__vz_canBeChanged__ = false;
		}
		if ("x0".equals(var)) {
			__x0_canBeChanged__ = false;
		}
		if ("y0".equals(var)) {
			__y0_canBeChanged__ = false;
		}
		if ("z0".equals(var)) {
			__z0_canBeChanged__ = false;
		}
		if ("dy".equals(var)) {
			__dy_canBeChanged__ = false;
		}
	}

	/**
	 * Builds every element and its bindings. A plain name such as "xmin" binds a property to that
	 * variable, text wrapped in `%...%` is evaluated through a model method, and action strings
	 * name model methods. Parents must be added before their children, so the frame comes before
	 * its drawing panel and panels come before their buttons and sliders.
	 */
	private void createControl() {
		// An extra frame that is never shown (`visible` false), kept with `waitForReset` like the
		// visible drawing frame.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// Title and size are looked up through `translateString`, with the quoted text as the
		// default when no translation exists.
		drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("waitForReset", "true")
				.setProperty(
						"title",
						_simulation.translateString("View.drawingFrame.title",
								"\"Frame\""))
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"615,617\""))
				.getObject();
		// The drawing panel's axis bounds are bound to `xmin`–`zmax`, so changing those model
		// fields rescales the scene. The camera values set here are set again, identically, in
		// `reset`.
		drawingPanel3D = (DrawingPanel3D) addElement(
				new ControlDrawingPanel3D(), "drawingPanel3D")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "drawingFrame")
				.setProperty("minimumX", "xmin")
				.setProperty("maximumX", "xmax")
				.setProperty("minimumY", "ymin")
				.setProperty("maximumY", "ymax")
				.setProperty("minimumZ", "zmin")
				.setProperty("maximumZ", "zmax")
				.setProperty("projectionMode", "PERSPECTIVE_ON")
				.setProperty("cameraAzimuth", "0.019999999999999997")
				.setProperty("cameraAltitude", "0.05500000000000001")
				.setProperty("cameraFocusX", "0.0")
				.setProperty("cameraFocusY", "0.0")
				.setProperty("cameraFocusZ", "0.0")
				.setProperty("cameraRotation", "0.0")
				.setProperty("cameraDistanceToScreen", "50.0")
				.getObject();
		// One shape sits at (`x0`,`y0`,`z0`) and the other, below, follows (`x`,`y`,`z`); both
		// take their three extents from the single variable `size`.
		particle3D2 = (ElementShape) addElement(new ControlShape3D(),
				"particle3D2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("x", "x0")
				.setProperty("y", "y0")
				.setProperty("z", "z0")
				.setProperty("sizeX", "size")
				.setProperty("sizeY", "size")
				.setProperty("sizeZ", "size")
				.getObject();
		particle3D = (ElementShape) addElement(new ControlShape3D(),
				"particle3D")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("z", "z")
				.setProperty("sizeX", "size")
				.setProperty("sizeY", "size")
				.setProperty("sizeZ", "size")
				.getObject();
		// The trail takes `x` and `y` but uses `zmin` as its z input, so each point is drawn on
		// the plane z = `zmin`. It keeps at most `npt` points, and the model decides through
		// methods whether it is active and whether points are connected.
		trail3D = (MultiTrail) addElement(new ControlTrail3D(), "trail3D")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("inputX", "x")
				.setProperty("inputY", "y")
				.setProperty("inputZ", "zmin")
				.setProperty("maximumPoints", "npt")
				.setProperty("active", "%_model._method_for_trail3D_active()%")
				.setProperty("connected",
						"%_model._method_for_trail3D_connected()%")
				.getObject();
		// Starts at the same point as the first shape, with extents computed by model methods on
		// each evaluation.
		segment3D = (ElementSegment) addElement(new ControlSegment3D(),
				"segment3D")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("x", "x0")
				.setProperty("y", "y0")
				.setProperty("z", "z0")
				.setProperty("sizeX", "%_model._method_for_segment3D_sizeX()%")
				.setProperty("sizeY", "%_model._method_for_segment3D_sizeY()%")
				.setProperty("sizeZ", "%_model._method_for_segment3D_sizeZ()%")
				.getObject();
		// Starts at x = 0, y = `dy` on the top plane z = `zmax`; its x extent is `x0`, so with
		// `x0` = 2 it reaches x = 2.
		segment3DA = (ElementSegment) addElement(new ControlSegment3D(),
				"segment3DA")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("x", "0")
				.setProperty("y", "dy")
				.setProperty("z", "zmax")
				.setProperty("sizeX", "x0")
				.setProperty("sizeY", "%_model._method_for_segment3DA_sizeY()%")
				.setProperty("sizeZ",
						"%_model._method_for_segment3DA_sizeZ()%")
				.getObject();
		// Same start plane and x extent as `segment3DA`, but its y start comes from a model method
		// instead of `dy`.
		segment3DA2 = (ElementSegment) addElement(new ControlSegment3D(),
				"segment3DA2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "drawingPanel3D")
				.setProperty("x", "0")
				.setProperty("y", "%_model._method_for_segment3DA2_y()%")
				.setProperty("z", "zmax")
				.setProperty("sizeX", "x0")
				.setProperty("sizeY", "%_model._method_for_segment3DA2_sizeY()%")
				.setProperty("sizeZ",
						"%_model._method_for_segment3DA2_sizeZ()%")
				.getObject();
		// Bottom strip of the frame: `buttonsPanel` goes at its east side and `panel2` fills the
		// centre.
		panel = (JPanel) addElement(new ControlPanel(), "panel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "drawingFrame")
				.setProperty("layout", "border")
				.getObject();
		buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east")
				.setProperty("parent", "panel")
				.setProperty("layout", "HBOX")
				.setProperty("borderType", "LOWERED_ETCHED")
				.getObject();
		// The button's state follows `_isPaused`, which `propagateValues` sends on every pass;
		// each of its two states calls its own model method when pressed.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),
				"playPauseButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "buttonsPanel")
				.setProperty("variable", "_isPaused")
				.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
				.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("actionOff",
						"_model._method_for_playPauseButton_actionOff()")
				.getObject();
		// Calls a model method on press; this is separate from the view's own `reset` method
		// below.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "buttonsPanel")
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("action", "_model._method_for_resetButton_action()")
				.getObject();
		panel2 = (JPanel) addElement(new ControlPanel(), "panel2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "panel")
				.setProperty("layout", "HBOX")
				.getObject();
		// Both sliders have their minimum computed by a model method and their maximum bound to
		// `xmax`. Moving them writes `h0` and `h1` through `read` and also runs the drag action.
		slider = (JSliderDouble) addElement(new ControlSlider(), "slider")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel2")
				.setProperty("variable", "h0")
				.setProperty("minimum", "%_model._method_for_slider_minimum()%")
				.setProperty("maximum", "xmax")
				.setProperty("format", _simulation.translateString("View.slider.format", "\"Hup=0.00\""))
				.setProperty("dragaction", "_model._method_for_slider_dragaction()")
				.getObject();
		slider2 = (JSliderDouble) addElement(new ControlSlider(), "slider2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel2")
				.setProperty("variable", "h1")
				.setProperty("minimum", "%_model._method_for_slider2_minimum()%")
				.setProperty("maximum", "xmax")
				.setProperty("format", _simulation.translateString("View.slider2.format", "\"Hdown=0.00\""))
				.setProperty("dragaction", "_model._method_for_slider2_dragaction()")
				.getObject();
		// Calls a model method when pressed.
		clear = (JButton) addElement(new ControlButton(), "clear")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel2")
				.setProperty("text", _simulation.translateString("View.clear.text", "\"clear\""))
				.setProperty("action", "_model._method_for_clear_action()")
				.getObject();
	}

	/**
	 * Restores the fixed properties set in `createControl`. Properties bound to variables are not
	 * touched, because they take their values from the model. Afterwards every push flag is
	 * re-enabled before the superclass reset runs.
	 */
	public void reset() {
		getElement("drawingFrame")
				.setProperty(
						"title",
						_simulation.translateString("View.drawingFrame.title",
								"\"Frame\"")).setProperty("visible", "true");
		getElement("drawingPanel3D")
				.setProperty("projectionMode", "PERSPECTIVE_ON")
				.setProperty("cameraAzimuth", "0.019999999999999997")
				.setProperty("cameraAltitude", "0.05500000000000001")
				.setProperty("cameraFocusX", "0.0")
				.setProperty("cameraFocusY", "0.0")
				.setProperty("cameraFocusZ", "0.0")
				.setProperty("cameraRotation", "0.0")
				.setProperty("cameraDistanceToScreen", "50.0");
		getElement("particle3D2");
		getElement("particle3D");
		getElement("trail3D");
		getElement("segment3D");
		// Only the constant x start of the two top segments is restored; their other properties
		// are bound.
		getElement("segment3DA").setProperty("x", "0");
		getElement("segment3DA2").setProperty("x", "0");
		getElement("panel");
		getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
		getElement("playPauseButton")
				.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton")
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("panel2");
		getElement("slider")
				.setProperty("format", _simulation.translateString("View.slider.format", "\"Hup=0.00\""));
		getElement("slider2")
				.setProperty("format", _simulation.translateString("View.slider2.format", "\"Hdown=0.00\""));
		getElement("clear")
				.setProperty("text",
						_simulation.translateString("View.clear.text", "\"clear\""));
		// All blocks from `blockVariable` are cleared so that the next `propagateValues` pushes
		// every model value again.
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__zmin_canBeChanged__ = true;
		__zmax_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__h0_canBeChanged__ = true;
		__h1_canBeChanged__ = true;
		__h2_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__c1_canBeChanged__ = true;
		__w1_canBeChanged__ = true;
		__c2_canBeChanged__ = true;
		__w2_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__z_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__vz_canBeChanged__ = true;
		__x0_canBeChanged__ = true;
		__y0_canBeChanged__ = true;
		__z0_canBeChanged__ = true;
		__dy_canBeChanged__ = true;
		// Runs last, after the properties and flags above are restored, so the superclass reset
		// works on that restored state.
		super.reset();
	}
}
