// Stand-in for the OSP resource loader: images from the class path, also under the added search paths.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(List.of(""));

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  /** The image of that name, or null where none is found. */
  public static ImageIcon getIcon(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getResource(("/" + path + "/" + name).replaceAll("/+", "/"));
      if (url != null) return new ImageIcon(url);
    }
    return null;
  }
}
