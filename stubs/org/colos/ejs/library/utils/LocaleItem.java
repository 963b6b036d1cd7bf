// Stand-in for the EJS library's locale item: a known locale, or the default item for the model's own texts.
package org.colos.ejs.library.utils;

import java.util.Locale;

public final class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, a known locale such as "es" or "pt_BR" its item, anything else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(locale);
    }
    return null;
  }

  public boolean isDefaultItem() { return this == DEFAULT; }
  public Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }

  @Override
  public int hashCode() { return locale.hashCode(); }
}
