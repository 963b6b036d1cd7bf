// Example page: hosts the simulation as an applet; its name=value arguments are the page's parameters.
package examples;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import users.ntnu.fkh.ypendulum_pkg.ypendulum;

public class AppletPage {
  public static void main(String[] args) {
    Map<String, String> parameters = new HashMap<>();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      if (equals > 0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
    }
    LauncherApplet applet = new LauncherApplet(parameters);
    new ypendulum(null, null, null, applet, args, true);
    JFrame page = new JFrame("Y pendulum, applet");
    page.add(applet);
    page.setSize(ypendulum._getEjsAppletDimension());
    page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    page.setVisible(true);
  }
}
