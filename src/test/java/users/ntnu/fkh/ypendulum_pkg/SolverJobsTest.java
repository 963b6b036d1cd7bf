/*
 * Checks the model's ODE handling: solvers chosen by name or by class, each solver's measured
 * order of convergence, pages switched off and on, errors reported on standard streams or by
 * dialog, and two model helpers. Convergence is measured against AT_TWO, a fine-step RK4 solution
 * at t = 2. Printed output is caught by swapping System.err or System.out around an action.
 * Solver-error dialogs are answered from a helper thread that waits for the dialog to appear.
 */
package users.ntnu.fkh.ypendulum_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.ypendulum_pkg.Pendulum.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.rk.Euler;

/** Solvers by name, page switches, solver errors, model helpers. */
class SolverJobsTest {
  private static final String PACKAGE = "org.opensourcephysics.numerics.ode_solvers.";

  @AfterEach
  void close() { closeAll(); }

  /** {c1, c2, w1, w2} at t = 2 from the reset values, by RK4 in steps small enough to be exact here. */
  private static final double[] AT_TWO = reference();

  /**
   * Takes 8000 steps of 2.5e-4 to reach t = 2; the step is 800 times smaller than the finest
   * tested dt, so the reference error is negligible.
   */
  private static double[] reference() {
    double[] s = {Math.PI / 12, Math.PI / 24, 0, 0.1};
    for (int i = 0; i < 8000; i++) s = rk4(s, 2.5e-4, 10, 10, 20);
    return s;
  }

  /** The largest error in {c1, c2, w1, w2} at t = 2, stepping at dt from the reset values with that solver. */
  private static double error(ypendulum m, String solver, double dt) {
    // Resetting first makes every run start from the same state at t = 0.
    m._reset();
    m._setSolverClass("Evol Page", solver);
    m.dt = dt;
    // Takes round(2/dt) steps: 5 at dt = 0.4 and 10 at dt = 0.2.
    for (int i = 0; i < Math.round(2 / dt); i++) m._stepModel();
    assertEquals(2, m.t, 1e-9);
    double[] got = {m.c1, m.c2, m.w1, m.w2};
    double max = 0;
    // The error is the largest absolute difference over the four variables.
    for (int i = 0; i < 4; i++) max = Math.max(max, Math.abs(got[i] - AT_TWO[i]));
    return max;
  }

  @Test
  void eachSolverNameLoadsItsMethodOfItsOrder() {
    ypendulum m = start();
    String[][] cases = {{"Euler", "rk.Euler", "1"}, {"Euler-Richardson", "rk.EulerRichardson", "2"},
        {"Velocity Verlet", "symplectic.VelocityVerlet", "2"}, {"Runge-Kutta", "rk.RK4", "4"}, {" RK4 ", "rk.RK4", "4"},
        {"Bogacki-Shampine", "rk.BogackiShampine23", "3"}, {"Cash-Karp", "rk.CashKarp45", "5"},
        {"Fehlberg 7(8)", "rk.Fehlberg78", "7"}, {"Fehlberg 8", "rk.Fehlberg8", "8"},
        {"Dormand-Prince 5", "rk.Dopri5", "5"}, {"DOPRI 8", "rk.Dopri853", "8"}, {"Radau", "rk.Radau5", "5"}};
    for (String[] c : cases) {
      // The full class name is returned; names match loosely, so " RK4 " with spaces and
      // "Runge-Kutta" both give RK4.
      assertEquals(PACKAGE + c[1], m._setSolverClass("Evol Page", c[0]));
      // Halving dt divides an order-p error by 2^p, so log2 of the error ratio estimates p; for
      // example, a ratio of 16 gives 4.
      double order = Math.log(error(m, c[0], 0.4) / error(m, c[0], 0.2)) / Math.log(2);
      assertEquals(Integer.parseInt(c[2]), order, 0.3, c[0]);
    }
  }

  /** What the action prints to a standard stream: saved is the stream, and set replaces it. */
  private static String printed(PrintStream saved, Consumer<PrintStream> set, Executable action) throws Throwable {
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    // Installs an autoflushing capture stream, and the finally block restores the saved stream
    // even if the action throws.
    set.accept(new PrintStream(text, true));
    try {
      action.execute();
    } finally {
      set.accept(saved);
    }
    return text.toString();
  }

  /**
   * System.err is read before set replaces it, so it is the stream that gets restored.
   */
  private static String stderr(Executable action) throws Throwable { return printed(System.err, System::setErr, action); }

  @Test
  void solverByClassAndUnknownNames() throws Throwable {
    ypendulum m = start();
    m._setSolverClass("Evol Page", Euler.class);
    m._stepModel();
    double c1 = Math.PI / 12, c2 = Math.PI / 24;
    // One Euler step with dt = 0.05: each angle moves by dt·w, so c2 gains 0.005, and w1 and w2
    // change by dt·(−10·sin c/l), giving −0.05·sin c1 and −0.025·sin c2.
    assertArrayEquals(new double[] {c1, c2 + 0.005, -0.05 * Math.sin(c1), 0.1 - 0.025 * Math.sin(c2)},
        new double[] {m.c1, m.c2, m.w1, m.w2}, 1e-15);
    String err = stderr(() -> {
      // An unknown solver gives null, and the message shows the name lower-cased ("simpson").
      assertNull(m._setSolverClass("Evol Page", "Simpson"));
      assertNull(m._setSolverClass("Nope", "RK4"));
      m._setSolverClass("Nope", Euler.class);
    });
    assertTrue(err.contains("There is no solver with this name simpson"), err);
    // The unknown page is reported once by name and once by class; split with limit −1 keeps
    // trailing empty pieces, so pieces minus one counts the occurrences.
    assertEquals(2, err.split("There is no ODE with this name Nope", -1).length - 1, err);
    assertSame(m._getODE("Evol Page").getEventSolver(), m._getEventSolver("Evol Page"));
    assertNull(m._getODE("Nope"));
    assertNull(m._getEventSolver("Nope"));
  }

  @Test
  void pagesSwitchOffAndOn() throws Throwable {
    ypendulum m = start();
    m._setPageEnabled("Evol Page", false);
    m._stepModel();
    // With the evolution page off, a step leaves t and c1 unchanged.
    assertArrayEquals(new double[] {0, Math.PI / 12}, new double[] {m.t, m.c1});
    m.c1 = 0.3;
    m._setPageEnabled("Evol Page", true);
    m._stepModel();
    // Once re-enabled, the step starts from the c1 = 0.3 set while the page was off.
    assertArrayEquals(rk4(new double[] {0.3, Math.PI / 24, 0, 0.1}, 0.05, 10, 10, 20), new double[] {m.c1, m.c2, m.w1, m.w2}, 1e-15);
    // With page "關係式" off, _updateModel leaves the positions alone; with it on, y is recomputed as
    // 10·sin(c1).
    m._setPageEnabled("關係式", false);
    double[] before = {m.x0, m.z0, m.x, m.y, m.z};
    m._updateModel();
    assertArrayEquals(before, new double[] {m.x0, m.z0, m.x, m.y, m.z});
    m._setPageEnabled("關係式", true);
    m._updateModel();
    assertEquals(10 * Math.sin(m.c1), m.y, 1e-12);
    // An unknown page is reported on standard output, not on standard error.
    assertTrue(printed(System.out, System::setOut, () -> m._setPageEnabled("Other", true)).contains("Page not found: Other"));
  }

  private static JDialog dialog() {
    for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
    return null;
  }

  /** Answers the next error dialog with that option. */
  private static void answer(int option) {
    // Runs on its own thread because the test thread is busy clicking and waiting while the dialog
    // is up.
    new Thread(() -> {
      try {
        waitFor(() -> dialog() != null);
      } catch (InterruptedException exc) {
        return;
      }
      JDialog dialog = dialog();
      assertEquals("Error", dialog.getTitle());
      // Setting the JOptionPane's value closes its dialog with that answer, so it is done on the
      // event thread.
      SwingUtilities.invokeLater(() -> find(dialog, JOptionPane.class).get(0).setValue(option));
    }).start();
  }

  @Test
  void solverErrorAsksThenCancelPausesAndYesIgnores() throws Throwable {
    ypendulum m = start();
    ypendulumView v = view(m);
    // Setting h1 to 0 divides by zero in the c1 equation, so the solver produces non-finite
    // values.
    m.h1 = 0;
    String err = stderr(() -> {
      // The answer is armed before play so that it is already waiting when the dialog appears.
      answer(JOptionPane.CANCEL_OPTION);
      edt(v.playPauseButton::doClick);
      waitFor(() -> !m._isPlaying());
    });
    assertTrue(err.contains("non-finite"), err);
    // The event solver keeps its error code after the dialog is cancelled.
    assertNotEquals(InterpolatorEventSolver.ERROR.NO_ERROR, m._getEventSolver("Evol Page").getErrorCode());
    answer(JOptionPane.YES_OPTION);
    edt(v.playPauseButton::doClick);
    double t = m.t;
    // Answering yes ignores further errors, so time keeps advancing with the same h1 and no new
    // dialog appears.
    waitFor(() -> m.t > t + 0.3);
    assertTrue(m._isPlaying());
    assertNull(dialog());
    edt(v.playPauseButton::doClick);
  }

  @Test
  void dvalueRoundsHalfAwayFromZeroAndFreeMemoryEnds() {
    ypendulum m = start();
    // Rounds to two decimals with halves away from zero: 0.125 becomes 0.13, −0.125 becomes −0.13,
    // and 1.234 becomes 1.23.
    assertArrayEquals(new double[] {0.13, -0.13, 1.23, 0}, new double[] {m.dvalue(0.125), m.dvalue(-0.125), m.dvalue(1.234), m.dvalue(0)});
    edt(view(m).playPauseButton::doClick);
    edt(m::_freeMemory);
    assertFalse(m._isPlaying());
    m._play();
    // After _freeMemory the simulation has stopped, and _play no longer starts it.
    assertFalse(m._isPlaying());
  }
}
