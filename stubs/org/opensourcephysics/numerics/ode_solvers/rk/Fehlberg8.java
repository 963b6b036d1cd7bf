// Stand-in for the OSP solver Fehlberg8: Runge-Kutta-Fehlberg 7(8), advancing with the eighth-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ExplicitRungeKutta {
  public Fehlberg8() {
    super(Fehlberg78.STAGES, new double[] {0, 0, 0, 0, 0, 34.0 / 105, 9.0 / 35, 9.0 / 35, 9.0 / 280, 9.0 / 280, 0, 41.0 / 840, 41.0 / 840});
  }
}
