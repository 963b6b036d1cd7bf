// Stand-in for the EJS library's frame element: a JFrame with title, size, layout, visibility and exit.
package org.colos.ejs.library.control.swing;

import java.awt.Window;

import javax.swing.JFrame;

import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Window window() { return frame; }

  @Override
  protected void apply(String name, Object value) {
    switch (name) {
      case "title": frame.setTitle(value.toString()); break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "layout": ControlPanel.setLayout(frame.getContentPane(), value.toString()); break;
      case "visible": show(bool(value)); break;
      case "exit": // in launcher mode other programs share the JVM, so closing does not end it
        boolean exit = bool(value) && !OSPRuntime.isLauncherMode();
        frame.setDefaultCloseOperation(exit ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
        break;
      default:
    }
  }
}
