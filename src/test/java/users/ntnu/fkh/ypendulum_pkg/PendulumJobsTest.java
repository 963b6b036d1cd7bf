/*
 * Checks the pendulum as a user meets it: the window layout, play and pause, reset, the two length
 * sliders and the floor trail. Each test starts a model with Pendulum.start and acts on its view
 * only on the Swing event thread, through edt. Results are compared with positions derived from
 * the angles and with an independent RK4 integration of the two angles. closeAll after each test
 * ends the started simulations and disposes their windows.
 */
package users.ntnu.fkh.ypendulum_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.ypendulum_pkg.Pendulum.*;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing3d.Element;

/** Start, play and pause, reset, the two lengths, the floor trail. */
class PendulumJobsTest {
  @AfterEach
  void close() { closeAll(); }

  /**
   * A 3D segment runs from position to position + size, so its far end is checked one axis at a
   * time.
   */
  private static void assertEnd(Element e, double... xyz) {
    for (int i = 0; i < 3; i++) assertEquals(xyz[i], e.position[i] + e.size[i], 1e-9);
  }

  /**
   * Plays until model time reaches the given value, then pauses; steps can still run before the
   * pause click is handled, so t may end a little past it.
   */
  private static void play(ypendulum m, double until) throws InterruptedException {
    edt(view(m).playPauseButton::doClick);
    waitFor(() -> m.t >= until);
    edt(view(m).playPauseButton::doClick);
  }

  @Test
  void startShowsFrameControlsAndPendulumAtRest() {
    ypendulum m = start();
    ypendulumView v = view(m);
    JFrame frame = (JFrame) v.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(615, 617), frame.getSize());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertSame(v.drawingPanel3D, layout.getLayoutComponent(BorderLayout.CENTER));
    assertSame(v.panel, layout.getLayoutComponent(BorderLayout.SOUTH));
    assertSame(v.buttonsPanel, ((BorderLayout) v.panel.getLayout()).getLayoutComponent(BorderLayout.EAST));
    assertEquals(List.of(v.playPauseButton, v.resetButton), List.of(v.buttonsPanel.getComponents()));
    assertEquals(List.of(v.slider, v.slider2, v.clear), List.of(v.panel2.getComponents()));
    assertEquals("Hup=10.00", title(v.slider));
    assertEquals("Hdown=10.00", title(v.slider2));
    assertEquals("clear", v.clear.getText());
    // Worked start values from angles π/12 and π/24 with lengths 10: the joint has z0 = 10 −
    // 10·cos(π/24) ≈ 0.086, and the bob has z = z0 − 10·cos(π/12) ≈ −9.574 and y = 10·sin(π/12) ≈
    // 2.588.
    assertArrayEquals(new double[] {1.305, 0, 0.086}, new double[] {m.x0, m.y0, m.z0}, 5e-4);
    assertArrayEquals(new double[] {1.305, 2.588, -9.574}, new double[] {m.x, m.y, m.z}, 5e-4);
    // Two strings hang from (0, ±2.5, 10) and meet at the joint, and segment3D then runs from the
    // joint to the bob.
    assertArrayEquals(new double[] {0, 2.5, 10}, v.segment3DA.position, 1e-12);
    assertEnd(v.segment3DA, m.x0, m.y0, m.z0);
    assertArrayEquals(new double[] {0, -2.5, 10}, v.segment3DA2.position, 1e-12);
    assertEnd(v.segment3DA2, m.x0, m.y0, m.z0);
    assertArrayEquals(new double[] {m.x0, m.y0, m.z0}, v.segment3D.position, 1e-12);
    assertEnd(v.segment3D, m.x, m.y, m.z);
    // particle3D2 marks the joint and particle3D marks the bob.
    assertArrayEquals(new double[] {m.x0, m.y0, m.z0}, v.particle3D2.position, 1e-12);
    assertArrayEquals(new double[] {m.x, m.y, m.z}, v.particle3D.position, 1e-12);
  }

  @Test
  void playFollowsRk4AndPauseStopsWhereItIs() throws Exception {
    ypendulum m = start();
    ypendulumView v = view(m);
    assertTrue(icon(v.playPauseButton).endsWith("play.gif"));
    edt(v.playPauseButton::doClick);
    waitFor(() -> m.t >= 0.5);
    // Checked inside edt so that the state is read after the click's events have been handled.
    edt(() -> assertTrue(m._isPlaying() && icon(v.playPauseButton).endsWith("pause.gif")));
    edt(v.playPauseButton::doClick);
    assertFalse(m._isPlaying());
    assertTrue(icon(v.playPauseButton).endsWith("play.gif"));
    double t = m.t;
    // Time advances in whole steps of dt = 0.05, so t/0.05 rounds to the step count n.
    long n = Math.round(t / 0.05);
    assertEquals(n * 0.05, t, 1e-9);
    // Starts from the reset state {c1, c2, w1, w2} and steps rk4 with g = 10 and lengths 10 and
    // 20; agreement to 1e-12 checks both the model's method and its constants.
    double[] s = {Math.PI / 12, Math.PI / 24, 0, 0.1};
    for (int i = 0; i < n; i++) s = rk4(s, 0.05, 10, 10, 20);
    assertArrayEquals(s, new double[] {m.c1, m.c2, m.w1, m.w2}, 1e-12);
    // The bob hangs h1 = 10 below the joint, along angle c1.
    assertEquals(m.z0 - 10 * Math.cos(m.c1), v.particle3D.position[2], 1e-12);
    // After 200 ms paused, t must be unchanged, so no step ran after the pause.
    Thread.sleep(200);
    edt(() -> assertEquals(t, m.t));
  }

  @Test
  void resetRestoresValuesPausedWithEmptyTrail() throws Exception {
    ypendulum m = start();
    ypendulumView v = view(m);
    // Moving the slider changes h0 before playing, so reset has something to restore.
    edt(() -> v.slider.setValue(500));
    play(m, 0.2);
    // Plays again so that reset is tested while the simulation is running.
    edt(v.playPauseButton::doClick);
    edt(v.resetButton::doClick);
    assertFalse(m._isPlaying());
    // Reset values: t = 0, the start angles and speeds, and the lengths h0 = h1 = 10 and h2 = 20.
    assertArrayEquals(new double[] {0, Math.PI / 12, Math.PI / 24, 0, 0.1, 10, 10, 20},
        new double[] {m.t, m.c1, m.c2, m.w1, m.w2, m.h0, m.h1, m.h2}, 1e-15);
    assertTrue(v.trail3D.getPieces().isEmpty());
    assertEquals("Hup=10.00", title(v.slider));
    assertEquals("Frame", ((JFrame) v.drawingFrame).getTitle());
    assertArrayEquals(new double[] {1.305, 2.588, -9.574}, new double[] {m.x, m.y, m.z}, 5e-4);
  }

  @Test
  void slidersSetLengthsAndRedrawWhilePaused() {
    ypendulum m = start();
    ypendulumView v = view(m);
    // Value 0 gives h0 = 0.75 and h2 = h0 + h1 = 10.75, and the joint is redrawn while paused.
    edt(() -> v.slider.setValue(0));
    assertEquals(0.75, m.h0, 1e-12);
    assertEquals(10.75, m.h2, 1e-12);
    assertEquals("Hup=0.75", title(v.slider));
    assertEquals(10 - 0.75 * Math.cos(m.c2), m.z0, 1e-12);
    assertEquals(m.z0, v.particle3D2.position[2], 1e-12);
    edt(() -> v.slider2.setValue(500));
    // Value 500 sets h1 to the middle of 0.75..10, which is 5.375.
    assertEquals(0.75 + 9.25 / 2, m.h1, 1e-12);
    assertEquals(m.h0 + m.h1, m.h2, 1e-12);
    assertEquals(m.z0 - m.h1 * Math.cos(m.c1), v.particle3D.position[2], 1e-12);
  }

  @Test
  void trailGrowsWhilePlayingInPiecesAndClears() throws Exception {
    ypendulum m = start();
    ypendulumView v = view(m);
    play(m, 0.3);
    List<List<double[]>> pieces = v.trail3D.getPieces();
    assertEquals(1, pieces.size());
    // Each step adds one floor point, so the single piece holds t/dt points, the last one being
    // the bob's x and y at z = −10.
    assertEquals(Math.round(m.t / m.dt), pieces.get(0).size());
    assertArrayEquals(new double[] {m.x, m.y, -10}, pieces.get(0).get(pieces.get(0).size() - 1), 1e-12);
    double t = m.t;
    play(m, t + 0.2);
    // Pausing and playing again starts a new piece, and the two pieces together still hold one
    // point per step.
    assertEquals(2, pieces.size());
    assertEquals(Math.round(m.t / m.dt), pieces.get(0).size() + pieces.get(1).size());
    edt(v.clear::doClick);
    // clear empties the list object fetched earlier, so pieces is empty too.
    assertTrue(pieces.isEmpty());
  }
}
