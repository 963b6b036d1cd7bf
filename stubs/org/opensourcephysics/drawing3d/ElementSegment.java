// Stand-in for the OSP 3D segment: a line from its position to its position plus its size.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class ElementSegment extends Element {
  @Override
  void draw(Graphics2D g, DrawingPanel3D panel) {
    Point from = panel.project(position[0], position[1], position[2]);
    Point to = panel.project(position[0] + size[0], position[1] + size[1], position[2] + size[2]);
    g.setColor(Color.black);
    g.drawLine(from.x, from.y, to.x, to.y);
  }
}
