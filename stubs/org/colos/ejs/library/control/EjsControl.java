// Stand-in for the EJS library's view control: tables of variables, elements and targets.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Set<String> listened = new HashSet<>();
  private final String paneName;
  boolean updateSimulation = true;

  /** When a name is given, the window of that name is not shown: getComponent(name) hands out its pane. */
  public EjsControl(Simulation simulation, String name, Frame frame) { paneName = name; }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();
  public abstract void read(String variable);
  public abstract void blockVariable(String variable);

  public void setValue(String variable, Object value) { variables.put(variable, value); }
  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }
  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void addListener(String variable) { listened.add(variable); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void initialize() { }
  public void addElementsMenuEntries() { }
  /**
   * Empty here, so the codebase is ignored, while the library control keeps it for resolving
   * resource paths.
   */
  public void setUserCodebase(URL codebase) { }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(paneName)) ((ControlWindow) element).capture();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return getElement(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  Object valueOf(String ref) {
    return ref.startsWith("%") ? invoke(ref.substring(1, ref.length() - 1)) : variables.get(ref);
  }

  void variableChanged(String variable, Object value) {
    blockVariable(variable);
    variables.put(variable, value);
    if (listened.contains(variable)) read(variable);
  }

  /** Calls "target.method()", or "method()" of the simulation, by reflection. */
  Object invoke(String call) {
    if (call == null) return null;
    int dot = call.lastIndexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1, call.indexOf('('))).invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(call, exc);
    }
  }
}
