// Stand-in for the OSP 3D shape: drawn as a ball of its size.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class ElementShape extends Element {
  @Override
  void draw(Graphics2D g, DrawingPanel3D panel) {
    Point center = panel.project(position[0], position[1], position[2]);
    int radius = Math.max(3, (int) Math.round(panel.scale() * size[0] / 2));
    g.setColor(Color.red);
    g.fillOval(center.x - radius, center.y - radius, 2 * radius, 2 * radius);
  }
}
