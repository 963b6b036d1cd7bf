// Stand-in for the OSP 3D drawing panel: the 3D renderer is not rebuilt; a plain panel draws the
// elements with one fixed oblique projection scaled to the box minimum..maximum.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  /** minimumX, maximumX, minimumY, maximumY, minimumZ, maximumZ */
  public final double[] box = {-1, 1, -1, 1, -1, 1};
  private final List<Element> elements = new ArrayList<>();

  public DrawingPanel3D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(500, 500));
  }

  public void addElement(Element element) { elements.add(element); }

  double scale() {
    double span = Math.max(box[1] - box[0], Math.max(box[3] - box[2], box[5] - box[4]));
    return 0.7 * Math.min(getWidth(), getHeight()) / span;
  }

  /** y to the right, z up, and x toward the viewer, drawn down to the left at half length. */
  Point project(double x, double y, double z) {
    double dx = x - (box[0] + box[1]) / 2, dy = y - (box[2] + box[3]) / 2, dz = z - (box[4] + box[5]) / 2;
    double u = dy - 0.35 * dx, v = dz - 0.35 * dx;
    return new Point((int) Math.round(getWidth() / 2.0 + scale() * u), (int) Math.round(getHeight() / 2.0 - scale() * v));
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Element element : elements) element.draw((Graphics2D) g, this);
  }
}
