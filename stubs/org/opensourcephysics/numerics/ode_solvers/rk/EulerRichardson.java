// Stand-in for the OSP solver EulerRichardson: the Euler-Richardson (midpoint) method, by commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;

public class EulerRichardson extends CommonsMathSolver {
  @Override
  FirstOrderIntegrator integrator(double h) { return new MidpointIntegrator(h); }
}
