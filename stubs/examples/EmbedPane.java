// Example host: a program of its own that shows the simulation's pane in its own window.
package examples;

import javax.swing.JFrame;

import users.ntnu.fkh.ypendulum_pkg.ypendulum;

public class EmbedPane {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Y pendulum, embedded");
    frame.add(ypendulum.getModelPane(args, frame));
    frame.setSize(615, 617);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
