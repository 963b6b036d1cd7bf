// Stand-in's own adapter for the OSP solvers that commons-math3 provides: one fixed step of its integrator.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

abstract class CommonsMathSolver implements SolverEngine {
  /** An integrator whose steps are h. */
  abstract FirstOrderIntegrator integrator(double h);

  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() { return state.length; }

      @Override
      public void computeDerivatives(double t, double[] y, double[] rate) { ode.getRate(y, rate); }
    };
    integrator(h).integrate(equations, 0, state, h, state);
  }
}
