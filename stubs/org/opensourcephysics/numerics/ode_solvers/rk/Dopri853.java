// Stand-in for the OSP solver Dopri853: Dormand-Prince 8(5,3), in fixed steps (the error estimate accepts every step), by commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;

public class Dopri853 extends CommonsMathSolver {
  @Override
  FirstOrderIntegrator integrator(double h) { return new DormandPrince853Integrator(h, h, 1e10, 1e10); }
}
