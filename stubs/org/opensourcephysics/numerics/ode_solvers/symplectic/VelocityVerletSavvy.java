// Stand-in for the OSP mark of an ODE whose state is [positions, velocities, time], for velocity Verlet.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
