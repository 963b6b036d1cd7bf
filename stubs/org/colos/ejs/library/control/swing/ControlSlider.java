// Stand-in for the EJS library's slider element: a JSliderDouble whose user moves set its variable and run dragaction.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (slider.setting) return;
      slider.value = slider.positionValue();
      slider.showValue();
      // Only dragaction runs here; the library slider also runs pressaction on press and action on
      // release.
      userChange(slider.value, "dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String name, Object value) {
    switch (name) {
      case "variable": slider.value = num(value); break;
      case "minimum": slider.minimum = num(value); break;
      case "maximum": slider.maximum = num(value); break;
      case "format": slider.format = new DecimalFormat(value.toString()); break;
      default: return;
    }
    slider.showValue();
  }
}
