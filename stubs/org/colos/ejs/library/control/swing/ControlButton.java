// Stand-in for the EJS library's button element: a JButton with text or image whose click runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> click()); }

  protected void click() { userChange(null, "action"); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String name, Object value) {
    if ("text".equals(name)) button.setText(value.toString());
    else if ("image".equals(name)) button.setIcon(ResourceLoader.getIcon(value.toString()));
  }
}
