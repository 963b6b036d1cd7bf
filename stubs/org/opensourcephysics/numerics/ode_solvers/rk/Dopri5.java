// Stand-in for the OSP solver Dopri5: Dormand-Prince 5(4), in fixed steps (the error estimate accepts every step), by commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

public class Dopri5 extends CommonsMathSolver {
  @Override
  FirstOrderIntegrator integrator(double h) { return new DormandPrince54Integrator(h, h, 1e10, 1e10); }
}
