// Stand-in for the EJS library's window element: shown on the default screen once windows are no longer kept hidden.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();
  private boolean captured;

  /** While true, windows asked to be visible wait; set false, they are shown. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) window.show(true);
    waiting.clear();
  }

  protected abstract Window window();

  /** Its pane is to be shown elsewhere: the window itself is not shown. */
  public void capture() {
    captured = true;
    window().setVisible(false);
  }

  protected void show(boolean visible) {
    if (visible && keepHidden) {
      if (!waiting.contains(this)) waiting.add(this);
      return;
    }
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen > 0 && screen < screens.length) {
      window().setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
    }
    window().setVisible(visible && !captured);
  }

  @Override
  protected Component getComponent() { return ((RootPaneContainer) window()).getContentPane(); }
}
