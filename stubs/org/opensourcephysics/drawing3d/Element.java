// Stand-in for the OSP 3D element: a position and a size, drawn by the plain drawing panel.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;

public abstract class Element {
  public final double[] position = new double[3], size = new double[3];

  abstract void draw(Graphics2D g, DrawingPanel3D panel);
}
