// Stand-in for the EJS library's video capture: empty, video capture is left out.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
