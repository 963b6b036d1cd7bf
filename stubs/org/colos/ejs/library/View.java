// Stand-in for the EJS library's View: what the Simulation and the model ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
  Component getComponent(String name);
  ControlElement getConfigurableElement(String name);
}
