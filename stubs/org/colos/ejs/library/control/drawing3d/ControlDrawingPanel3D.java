// Stand-in for the EJS library's 3D drawing panel element: the box minimum..maximum and the elements in it.
package org.colos.ejs.library.control.drawing3d;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

public class ControlDrawingPanel3D extends ControlElement {
  private static final List<String> NAMES = List.of("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String name, Object value) {
    int index = NAMES.indexOf(name);
    // Only the six box bounds are applied here, unlike the library panel, which also takes
    // projection and camera properties.
    if (index >= 0) panel.box[index] = num(value);
  }

  @Override
  protected void refresh() {
    super.refresh();
    panel.repaint();
  }

  @Override
  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }
}
