// Stand-in for the OSP solver BogackiShampine23: Bogacki-Shampine 2(3), advancing with the third-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ExplicitRungeKutta {
  public BogackiShampine23() {
    super(new double[][] {{}, {1.0 / 2}, {0, 3.0 / 4}}, new double[] {2.0 / 9, 1.0 / 3, 4.0 / 9});
  }
}
