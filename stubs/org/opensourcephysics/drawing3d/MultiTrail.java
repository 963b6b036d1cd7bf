// Stand-in for the OSP 3D trail: pieces of connected points, at most maximumPoints of them (0: no limit).
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class MultiTrail extends Element {
  private final List<List<double[]>> pieces = new ArrayList<>();
  private int maximumPoints, count;
  private boolean broken = true;

  public void setMaximumPoints(int maximum) { maximumPoints = maximum; }

  /** While not connected, the next point starts a new piece. */
  public void setConnected(boolean connected) { if (!connected) broken = true; }

  public void addPoint(double x, double y, double z) {
    if (broken) pieces.add(new ArrayList<>());
    broken = false;
    pieces.get(pieces.size() - 1).add(new double[] {x, y, z});
    if (maximumPoints > 0 && ++count > maximumPoints) {
      pieces.get(0).remove(0);
      if (pieces.get(0).isEmpty()) pieces.remove(0);
      count--;
    }
  }

  public void clear() {
    pieces.clear();
    count = 0;
    broken = true;
  }

  public List<List<double[]>> getPieces() { return pieces; }

  @Override
  void draw(Graphics2D g, DrawingPanel3D panel) {
    g.setColor(Color.blue);
    for (List<double[]> piece : pieces) {
      Point last = null;
      for (double[] p : piece) {
        Point next = panel.project(p[0], p[1], p[2]);
        if (last != null) g.drawLine(last.x, last.y, next.x, next.y);
        last = next;
      }
    }
  }
}
