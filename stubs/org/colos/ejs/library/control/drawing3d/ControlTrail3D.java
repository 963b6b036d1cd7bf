// Stand-in for the EJS library's 3D trail element: while active, each update adds the input point.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlTrail3D extends ControlElement {
  private final MultiTrail trail = new MultiTrail();
  private final double[] input = new double[3];
  private boolean active;

  @Override
  public Object getObject() { return trail; }

  @Override
  protected void apply(String name, Object value) {
    switch (name) {
      case "inputX": case "inputY": case "inputZ": input[name.charAt(5) - 'X'] = num(value); break;
      case "maximumPoints": trail.setMaximumPoints((int) num(value)); break;
      case "active": active = bool(value); break;
      case "connected": trail.setConnected(bool(value)); break;
      // Other names, such as line colour or width, are ignored here, unlike the library trail,
      // which applies them.
      default:
    }
  }

  @Override
  protected void refresh() {
    super.refresh();
    if (active) trail.addPoint(input[0], input[1], input[2]);
  }

  @Override
  protected void reset() { trail.clear(); }
}
