// Stand-in for the EJS library's double slider: a JSlider over minimum..maximum, its value shown with a format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  double minimum, maximum = 1, value;
  DecimalFormat format = new DecimalFormat("0.00");
  boolean setting;

  JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(border);
  }

  double positionValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  /** Moves the knob to the value without it counting as a user's move, and shows the value. */
  void showValue() {
    setting = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    setting = false;
    border.setTitle(format.format(value));
    repaint();
  }
}
