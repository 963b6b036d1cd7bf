// Stand-in for the EJS library's two-state button: its boolean variable picks the image and the action of a click.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlButton {
  private boolean state;
  private Icon imageOn, imageOff;

  /** true shows imageOn and a click runs actionOn; false shows imageOff and a click runs actionOff. */
  @Override
  protected void click() {
    boolean was = state;
    apply("variable", !was);
    userChange(!was, was ? "actionOn" : "actionOff");
  }

  @Override
  protected void apply(String name, Object value) {
    switch (name) {
      case "variable": state = bool(value); break;
      case "imageOn": imageOn = ResourceLoader.getIcon(value.toString()); break;
      case "imageOff": imageOff = ResourceLoader.getIcon(value.toString()); break;
      default:
        super.apply(name, value);
        return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
