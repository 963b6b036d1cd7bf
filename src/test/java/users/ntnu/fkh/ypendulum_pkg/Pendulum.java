package users.ntnu.fkh.ypendulum_pkg;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** Starts the program as main does, and acts on it as a user does: on the Swing event thread. */
public final class Pendulum {
  private static final List<ypendulum> started = new ArrayList<>();

  public static ypendulum start() {
    ypendulum model = new ypendulum(new String[0]);
    started.add(model);
    return model;
  }

  static ypendulumView view(ypendulum model) { return model._view; }

  public static void edt(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  /** Waits, without a time limit of its own beyond a generous one, until the condition holds. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; !condition.getAsBoolean(); i++) {
      if (i > 6000) fail("condition not reached");
      Thread.sleep(10);
    }
  }

  /** Ends every started simulation and closes every window. */
  public static void closeAll() {
    edt(() -> {
      started.forEach(model -> model.getSimulation().setEnded());
      started.clear();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  public static String icon(AbstractButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

  public static String title(JComponent c) { return ((TitledBorder) c.getBorder()).getTitle(); }

  public static <T> List<T> find(Component component, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(component)) found.add(type.cast(component));
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) found.addAll(find(child, type));
    }
    return found;
  }

  /** One classical Runge-Kutta step of c1'' = -g sin(c1)/l1, c2'' = -g sin(c2)/l2 on {c1, c2, w1, w2}. */
  public static double[] rk4(double[] s, double h, double g, double l1, double l2) {
    double[] k1 = rate(s, g, l1, l2), k2 = rate(add(s, h / 2, k1), g, l1, l2);
    double[] k3 = rate(add(s, h / 2, k2), g, l1, l2), k4 = rate(add(s, h, k3), g, l1, l2);
    double[] next = new double[4];
    for (int i = 0; i < 4; i++) next[i] = s[i] + h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return next;
  }

  private static double[] rate(double[] s, double g, double l1, double l2) {
    return new double[] {s[2], s[3], -g * Math.sin(s[0]) / l1, -g * Math.sin(s[1]) / l2};
  }

  private static double[] add(double[] s, double h, double[] k) {
    double[] sum = new double[4];
    for (int i = 0; i < 4; i++) sum[i] = s[i] + h * k[i];
    return sum;
  }
}
