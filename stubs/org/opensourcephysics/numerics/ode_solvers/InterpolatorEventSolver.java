// Stand-in for the OSP event solver: fixed internal steps with the chosen solver engine. Events,
// interpolation and tolerances have nothing to act on in fixed steps and are not kept.
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, INTERNAL_SOLVER_ERROR }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double stepSize, internalStepSize;
  private ERROR error = ERROR.NO_ERROR;
  private String errorMessage;

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double step) {
    stepSize = internalStepSize = step;
    reinitialize();
  }

  public void reinitialize() {
    error = ERROR.NO_ERROR;
    errorMessage = null;
  }

  public void userReinitialize() { reinitialize(); }
  public void setStepSize(double step) { stepSize = step; }
  public void setInternalStepSize(double step) { internalStepSize = step; }
  public double getInternalStepSize() { return internalStepSize; }
  public void setBestInterpolation(boolean best) { }
  public void setMaximumInternalSteps(int steps) { }
  public void removeAllEvents() { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void setTolerances(double absolute, double relative) { }
  public ERROR getErrorCode() { return error; }
  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  /** Advances by the step size, through internal steps of about the internal step size. */
  public double step() { return advance(stepSize); }

  /** Advances by one internal step. */
  public double maxStep() { return advance(internalStepSize); }

  private double advance(double step) {
    double[] state = ode.getState();
    int steps = Math.max(1, (int) Math.ceil(Math.abs(step / internalStepSize) - 1e-9));
    for (int i = 1; i <= steps; i++) {
      engine.step(ode, state, step / steps);
      for (double value : state) {
        if (!Double.isFinite(value)) {
          error = ERROR.INTERNAL_SOLVER_ERROR;
          errorMessage = "The ODE solver left the state non-finite at t = " + getIndependentVariableValue();
          return step * i / steps;
        }
      }
    }
    return step;
  }
}
