// Stand-in for the OSP runtime settings: launcher mode, look and feel and window decoration.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  public static boolean isLauncherMode() { return launcherMode; }
  public static void setLauncherMode(boolean launcher) { launcherMode = launcher; }

  /** Sets the look and feel of that class and whether it decorates windows; an unknown class leaves the default. */
  public static void setLookAndFeel(boolean decorated, String className) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + exc);
    }
  }
}
