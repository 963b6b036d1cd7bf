// Stand-in for the Moodle server connection: keeps the launcher's six parameters and the simulation.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoodleConnection {
  final Map<String, String> parameters = new HashMap<>();
  final Simulation simulation;

  public MoodleConnection(LauncherApplet launcher, Simulation simulation) {
    for (String name : List.of("moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username")) {
      parameters.put(name, launcher.getParameter(name));
    }
    this.simulation = simulation;
  }
}
