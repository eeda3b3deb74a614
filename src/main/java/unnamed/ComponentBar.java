/*
 * The component bar at the top of the main screen: one tile per component (browser, chats, cloud,
 * devices, terminal) with an unread/attention badge, the app version under the devices tile and a
 * thin progress line for an update download. A tap picks the component, a long press shows its
 * card.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dev.syrovo.MainActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every view is created once in the constructor; later calls only change tile backgrounds, badge
 * text and visibility, and the progress bar.
 */
public final class ComponentBar {
    public static final int colorHighlight = Color.parseColor("#B3261E");
    public static final int colorNormal = Color.parseColor("#998773");
    /**
     * Each row holds the key, the label text for Localization.formatString and the icon glyph; row
     * order is the left-to-right tile order.
     */
    private static final String[][] COMPONENTS = {
            {"browser", "Браузер", "🌐"}, {"comm", "Общение", "💬"}, {"cloud", "Облако", "☁"},
            {"devices", "Устройства", "📱"}, {"terminal", "Терминал", ">_"}};

    public final MainActivity activity;
    public final ActionHandler onSelect;
    public final ComponentLongPressListener onPeek;
    public final String version;
    public final LinearLayout barView;
    public final LinearLayout tileRow;
    public final TextView versionLabel;
    /**
     * The map keeps insertion order, so setSection walks the tiles in bar order; its values are
     * the FrameLayout tiles.
     */
    public final Map tilesByKey = new LinkedHashMap();
    public final Map labelsByKey = new HashMap();
    private final Map<String, TextView> badges = new HashMap<>();
    private final ProgressBar progress;

    public ComponentBar(MainActivity activity, ActionHandler onSelect, ComponentLongPressListener onPeek, String version) {
        this.activity = activity;
        this.onSelect = onSelect;
        this.onPeek = onPeek;
        this.version = version;
        tileRow = new LinearLayout(activity);
        tileRow.setPadding(dp(4), dp(4), dp(4), dp(2));
        // This is set only on the devices row; without that row in COMPONENTS, versionLabel would
        // end up null.
        TextView versionView = null;
        for (String[] component : COMPONENTS) {
            String key = component[0];
            String label = Localization.formatString(component[1]);
            LinearLayout inner = new LinearLayout(activity);
            inner.setOrientation(LinearLayout.VERTICAL);
            inner.setGravity(Gravity.CENTER);
            inner.setContentDescription(label);
            inner.addView(text(component[2], 17.0f, MainActivity.colorPrimary));
            inner.addView(text(label, 11.0f, MainActivity.colorText));
            if (key.equals("devices")) {
                versionView = text(version, 9.0f, colorNormal);
                inner.addView(versionView);
            }
            // The red pill badge starts hidden and becomes visible only when setBadge gets a
            // positive count.
            TextView badge = text("", 10.0f, Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(18));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(colorHighlight);
            pill.setCornerRadius(dp(9));
            badge.setBackground(pill);
            badge.setVisibility(View.GONE);
            FrameLayout tile = new FrameLayout(activity);
            tile.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The badge sits over the tile's top-end corner at 18dp high, and the 9dp corner
            // radius makes its ends round.
            tile.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(18), Gravity.TOP | Gravity.END));
            tile.setTag(inner);
            // Each lambda captures its own row's key. Because show returns true, the long press is
            // consumed and no click follows it.
            tile.setOnClickListener(view -> onSelect.invoke(key));
            tile.setOnLongClickListener(view -> onPeek.show(key));
            // Zero width with weight 1 splits the row evenly: the five tiles each take a fifth of
            // the width and are 52dp tall.
            tileRow.addView(tile, new LinearLayout.LayoutParams(0, dp(52), 1.0f));
            tilesByKey.put(key, tile);
            labelsByKey.put(key, label);
            badges.put(key, badge);
        }
        versionLabel = versionView;
        // The horizontal style gives a determinate bar with a max of 100; it stays hidden until
        // setProgress gets a value of 0 or more.
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        progress.setVisibility(View.GONE);
        barView = new LinearLayout(activity);
        barView.setOrientation(LinearLayout.VERTICAL);
        barView.setBackgroundColor(MainActivity.colorSurface);
        barView.addView(tileRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        barView.addView(progress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(3)));
        // This call must follow the loop, since setSection reads tilesByKey; the browser tile
        // starts selected.
        setSection("browser");
    }

    private int dp(int value) {
        // The cast truncates: at density 2.75, dp(9) is 24.75 and becomes 24 pixels.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private TextView text(String value, float size, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        return view;
    }

    /** Marks the component now shown. */
    public final void setSection(String key) {
        // Every tile's background is reset. The matching key gets a new rounded drawable and the
        // rest get null, so an unknown key leaves no tile marked.
        for (Object entry : tilesByKey.entrySet()) {
            Map.Entry tile = (Map.Entry) entry;
            GradientDrawable selected = null;
            if (tile.getKey().equals(key)) {
                selected = new GradientDrawable();
                selected.setColor(MainActivity.colorSelected);
                selected.setCornerRadius(dp(10));
            }
            ((View) tile.getValue()).setBackground(selected);
        }
    }

    public final void setBadge(int count, String key) {
        TextView badge = badges.get(key);
        if (badge == null) return;
        // A count above 99, such as 150, shows "99+". The text is set even for 0 or less, but the
        // badge is then hidden, and unknown keys were already ignored above.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows the update download progress in percent; a negative value hides it. */
    public final void setProgress(int percent) {
        // A negative value hides the bar but keeps its last progress; 0 to 100 shows the bar
        // filled to that percent.
        progress.setVisibility(percent < 0 ? View.GONE : View.VISIBLE);
        if (percent >= 0) progress.setProgress(percent);
    }
}
