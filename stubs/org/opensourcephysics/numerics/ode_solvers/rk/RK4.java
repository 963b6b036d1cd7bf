// Stand-in for the OSP solver RK4: the classical fourth-order Runge-Kutta method, by commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

public class RK4 extends CommonsMathSolver {
  @Override
  FirstOrderIntegrator integrator(double h) { return new ClassicalRungeKuttaIntegrator(h); }
}
