// Stand-in for the EJS library's 3D segment element: from x, y, z to x+sizeX, y+sizeY, z+sizeZ.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSegment;

public class ControlSegment3D extends ControlElement3D {
  public ControlSegment3D() { super(new ElementSegment()); }
}
