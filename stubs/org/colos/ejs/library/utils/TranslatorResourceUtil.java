// Stand-in for the EJS library's translator: texts from a resource bundle for the current locale.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;
  private Locale locale = Locale.ROOT;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  public void setLocale(Locale locale) { this.locale = locale; }

  /** The text of the bundle for the current locale, or the default where the bundle or the key is missing. */
  public String translateString(String key, String defaultValue) {
    try {
      return ResourceBundle.getBundle(bundleName, locale,
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT)).getString(key);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }
}
