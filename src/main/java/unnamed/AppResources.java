/*
 * Copies thirteen drawable resource ids from the app's generated R.drawable into constants, so
 * other code reads them from this class.
 */
package unnamed;

import dev.syrovo.R;

/** The app's drawable ids. */
public final class AppResources {
    /**
     * Each constant equals its R.drawable field, so it carries whatever id the resource build
     * assigns.
     */
    public static final int ic_bar_back = R.drawable.ic_bar_back;
    public static final int ic_bar_find = R.drawable.ic_bar_find;
    public static final int ic_bar_forward = R.drawable.ic_bar_forward;
    public static final int ic_bar_plus = R.drawable.ic_bar_plus;
    public static final int ic_bar_private = R.drawable.ic_bar_private;
    public static final int ic_bar_reload = R.drawable.ic_bar_reload;
    public static final int ic_bar_save = R.drawable.ic_bar_save;
    public static final int ic_bar_settings = R.drawable.ic_bar_settings;
    public static final int ic_bar_shield_off = R.drawable.ic_bar_shield_off;
    public static final int ic_bar_star = R.drawable.ic_bar_star;
    public static final int ic_bar_translate = R.drawable.ic_bar_translate;
    public static final int ic_menu_zoom = R.drawable.ic_menu_zoom;
    public static final int ic_stat_browser = R.drawable.ic_stat_browser;

    /**
     * The private constructor stops instances from being created, since the class only holds
     * constants.
     */
    private AppResources() {
    }
}
