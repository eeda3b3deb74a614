/*
 * A list of locales, kept in wrapper as an Android LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final Wrapper wrapper;

    private LocaleListHolder(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** The locales of comma-separated language tags, such as "ru-RU,en". */
    public static LocaleListHolder forLanguageTags(String tags) {
        return new LocaleListHolder(new Wrapper(LocaleList.forLanguageTags(tags)));
    }

    /** Holds the Android LocaleList. */
    public static final class Wrapper {
        public final LocaleList localeList;

        Wrapper(LocaleList localeList) {
            this.localeList = localeList;
        }
    }
}
