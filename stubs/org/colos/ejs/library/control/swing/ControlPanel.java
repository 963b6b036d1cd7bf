// Stand-in for the EJS library's panel element: a JPanel with a border layout or a row ("HBOX").
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  static void setLayout(Container container, String layout) {
    container.setLayout("HBOX".equals(layout) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String name, Object value) {
    if ("layout".equals(name)) setLayout(panel, value.toString());
  }
}
