// Stand-in for the browser's applet host: a panel holding the page's parameters and the simulation's window.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    super(new BorderLayout());
    this.parameters = parameters;
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Takes the content of the model's window of that name into this panel; the window is not shown. */
  public void captureWindow(Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    ((ControlWindow) view.getElement(name)).capture();
    add(view.getComponent(name));
  }
}
