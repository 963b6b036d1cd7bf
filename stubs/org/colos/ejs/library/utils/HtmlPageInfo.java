// Stand-in for the EJS library's description page entry: a locale item, a path and a title.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  final String path, title;

  public HtmlPageInfo(LocaleItem localeItem, String path, String title) {
    this.localeItem = localeItem;
    this.path = path;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
