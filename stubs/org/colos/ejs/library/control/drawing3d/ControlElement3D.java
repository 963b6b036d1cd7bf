// Stand-in's own base for the EJS library's 3D shape and segment elements: position x, y, z and size.
package org.colos.ejs.library.control.drawing3d;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

abstract class ControlElement3D extends ControlElement {
  private static final List<String> NAMES = List.of("x", "y", "z", "sizeX", "sizeY", "sizeZ");
  private final Element element;

  ControlElement3D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void apply(String name, Object value) {
    int index = NAMES.indexOf(name);
    if (index >= 0) (index < 3 ? element.position : element.size)[index % 3] = num(value);
  }
}
