// Stand-in for the EJS library's view element: properties set to constants, or bound to variables or model methods.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragaction", "_ejs_SecondAction_");
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position = "center";

  /**
   * A value in escaped quotes is text, "%target.method()%" is read at each update, a name in the
   * variable table binds the property to that variable, and anything else is a constant.
   */
  public ControlElement setProperty(String name, String value) {
    bindings.remove(name);
    if (ACTIONS.contains(name)) actions.put(name, value);
    else if ("parent".equals(name)) control.getElement(value).add(this);
    else if ("position".equals(name)) position = value;
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      apply(name, value.substring(1, value.length() - 1));
    } else if (value.startsWith("%") || control.hasVariable(value)) {
      bindings.put(name, value);
      apply(name, control.valueOf(value));
    } else apply(name, value);
    return this;
  }

  public abstract Object getObject();

  /** Gives the property its value; properties the element does not use are ignored. */
  protected abstract void apply(String name, Object value);

  protected void refresh() { bindings.forEach((name, ref) -> apply(name, control.valueOf(ref))); }

  protected void reset() { }

  protected Component getComponent() { return (Component) getObject(); }

  protected void add(ControlElement child) {
    Container container = (Container) getComponent();
    Object where = null;
    if (container.getLayout() instanceof BorderLayout) {
      where = Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
    }
    container.add(child.getComponent(), where);
    container.validate();
  }

  /**
   * A change made by the user: a new value for the bound variable (null for none), then the
   * element's own action and its second action.
   */
  protected void userChange(Object value, String action) {
    if (value != null) control.variableChanged(bindings.get("variable"), value);
    if (!control.updateSimulation) return;
    control.invoke(actions.get(action));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  protected static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }
}
