// Stand-in for the OSP solver Radau5: Radau IIA of order 5 (three stages), its implicit stages
// solved by fixed-point iteration, which converges at the step sizes of a non-stiff model.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Radau5 implements SolverEngine {
  private static final double S6 = Math.sqrt(6);
  private static final double[][] A = {
      {(88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225},
      {(296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225},
      {(16 - S6) / 36, (16 + S6) / 36, 1.0 / 9}};

  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    int n = state.length;
    double[][] rates = new double[3][n];
    double[] stage = new double[n];
    ode.getRate(state, rates[0]);
    rates[1] = rates[0].clone();
    rates[2] = rates[0].clone();
    for (int iteration = 0; iteration < 100; iteration++) {
      double[][] next = new double[3][n];
      double change = 0, size = 1;
      for (int i = 0; i < 3; i++) {
        ExplicitRungeKutta.combine(state, h, A[i], rates, stage);
        ode.getRate(stage, next[i]);
        for (int j = 0; j < n; j++) {
          change = Math.max(change, Math.abs(next[i][j] - rates[i][j]));
          size = Math.max(size, Math.abs(next[i][j]));
        }
      }
      rates = next;
      if (!(change > 1e-15 * size)) break;
    }
    // the weights are the last row: the last stage is the solution at the end of the step
    ExplicitRungeKutta.combine(state, h, A[2], rates, state);
  }
}
