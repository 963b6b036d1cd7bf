// Stand-in for the OSP velocity Verlet solver, for a state [positions, velocities, time].
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet implements SolverEngine {
  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    int n = state.length, m = (n - 1) / 2;
    double[] rate = new double[n], next = state.clone(), nextRate = new double[n];
    ode.getRate(state, rate);
    for (int i = 0; i < m; i++) next[i] = state[i] + h * state[m + i] + h * h / 2 * rate[m + i];
    boolean velocityFree = ode instanceof VelocityVerletSavvy
        && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    // the new acceleration is taken at an Euler estimate of the new velocity where it depends on it
    if (!velocityFree) for (int i = m; i < 2 * m; i++) next[i] = state[i] + h * rate[i];
    next[n - 1] = state[n - 1] + h * rate[n - 1];
    ode.getRate(next, nextRate);
    for (int i = 0; i < m; i++) state[i] = next[i];
    for (int i = m; i < 2 * m; i++) state[i] += h / 2 * (rate[i] + nextRate[i]);
    state[n - 1] = next[n - 1];
  }
}
