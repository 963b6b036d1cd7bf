// Stand-in for the OSP solver engine: one integration method.
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
  /** Advances the state, whose rate the ODE gives, by one step of size h. */
  void step(EjsS_ODE ode, double[] state, double h);
}
