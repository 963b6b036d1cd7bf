// Stand-in's own explicit Runge-Kutta step, shared by the OSP solvers written from their published coefficients.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

abstract class ExplicitRungeKutta implements SolverEngine {
  private final double[][] a;
  private final double[] b;

  /** Row i of a holds the i coefficients of stage i on the stages before it; b the weights. */
  ExplicitRungeKutta(double[][] a, double[] b) {
    this.a = a;
    this.b = b;
  }

  /** out = state + h * sum over l of weights[l] * rates[l]. */
  static void combine(double[] state, double h, double[] weights, double[][] rates, double[] out) {
    for (int j = 0; j < state.length; j++) {
      double sum = 0;
      for (int l = 0; l < weights.length; l++) sum += weights[l] * rates[l][j];
      out[j] = state[j] + h * sum;
    }
  }

  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    double[][] rates = new double[b.length][state.length];
    double[] stage = new double[state.length];
    for (int i = 0; i < b.length; i++) {
      combine(state, h, a[i], rates, stage);
      ode.getRate(stage, rates[i]);
    }
    combine(state, h, b, rates, state);
  }
}
