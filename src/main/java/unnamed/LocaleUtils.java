/*
 * Copies locale lists between Configuration objects and LocaleListHolder by round-tripping through
 * language-tag strings rather than sharing LocaleList instances.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {

  public static void updateLocales(Configuration from, Configuration to, Configuration out) {
    LocaleList old = from.getLocales();
    LocaleList newLocales = to.getLocales();
    // out is touched only when the lists differ, and then it gets both the new list and the locale
    // field from to.
    if (!old.equals(newLocales)) {
      out.setLocales(newLocales);
      out.locale = to.locale;
    }
  }

  public static LocaleListHolder getAppLocales(Configuration c) {
    return LocaleListHolder.forLanguageTags(c.getLocales().toLanguageTags());
  }

  public static void setDefaultLocales(LocaleListHolder locales) {
    LocaleList.setDefault(LocaleList.forLanguageTags(locales.wrapper.localeList.toLanguageTags()));
  }

  public static void setLocales(Configuration config, LocaleListHolder locales) {
    config.setLocales(LocaleList.forLanguageTags(locales.wrapper.localeList.toLanguageTags()));
  }
}
