/*
 * The browser's address bar and the views that belong to it: the bar itself (address box and the
 * page-menu button), the expanded panel under it while the address is edited or the panel is
 * opened, the scrim holding the page-menu sheet that BarAction 12 builds, and the pill that leaves
 * page full screen. It also builds the sheet's rows, tiles and buttons and keeps the route state
 * the proxy events report.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dev.syrovo.MainActivity;
import dev.syrovo.RouteGlyphView;

public final class AddressBarView implements OverlayController {
    public static final int colorPrimary = Color.parseColor("#2F6B55");
    public static final int colorSurface = Color.parseColor("#FFFDF9");
    public static final int colorTextPrimary = Color.parseColor("#3B2A1E");
    public static final int colorTextSecondary = Color.parseColor("#5E4D3E");
    public static final int colorTextHint = Color.parseColor("#998773");
    public static final int colorOutline = Color.parseColor("#E3D3BC");
    public static final int colorStroke = Color.parseColor("#CDBBA3");
    public static final int colorPressed = Color.parseColor("#F1E9DD");
    public static final int colorAccent = Color.parseColor("#D89A1E");
    public static final int colorPurple = Color.parseColor("#4A3F63");

    public final MainActivity activity;
    public final ViewHolder2 controller;
    public final LinearLayout barContainer;
    public final FrameLayout expandedPanel;
    public final LinearLayout exitFullScreenPill;
    public final FrameLayout scrim;
    private final TextView menuButton;
    private final ImageView faviconView;
    private final TextView urlView;
    public ActionInvoker menuListener;
    public PopupWindow popup;
    public RouteGlyphView routeGlyph;
    public String connectionType = "direct";
    public String statusDescription = "Маршрут: интернет напрямую. Нажмите, чтобы выбрать";
    public boolean editing;
    public boolean focused;
    public boolean panelOpen;
    public boolean overlayShown;
    /** A full-screen screen (devices, chats, terminal) is open over the browser. */
    public boolean screenOpen;
    public boolean locked;

    public AddressBarView(MainActivity activity, LinearLayout addressBox, ViewHolder2 controller) {
        this.activity = activity;
        this.controller = controller;
        addressBox.setOnLongClickListener(view -> {
            new BarAction(this, (byte) 0).run();
            return true;
        });
        menuButton = createText("⋮", 22.0f, colorPrimary, true);
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setContentDescription("Меню страницы");
        menuButton.setOnClickListener(clicks(new BarAction(this, (byte) 12), false));
        barContainer = new LinearLayout(activity);
        barContainer.setOrientation(LinearLayout.HORIZONTAL);
        barContainer.setGravity(Gravity.CENTER_VERTICAL);
        barContainer.setPadding(dp(8), dp(6), dp(4), dp(6));
        barContainer.setBackgroundColor(colorSurface);
        barContainer.addView(addressBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        barContainer.addView(menuButton, new LinearLayout.LayoutParams(dp(40), dp(40)));

        faviconView = new ImageView(activity);
        urlView = createText("", 13.0f, colorTextSecondary, false);
        LinearLayout page = new LinearLayout(activity);
        page.setGravity(Gravity.CENTER_VERTICAL);
        page.setPadding(dp(20), dp(10), dp(20), dp(6));
        page.addView(faviconView, new LinearLayout.LayoutParams(dp(18), dp(18)));
        LinearLayout.LayoutParams urlParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        urlParams.setMarginStart(dp(10));
        page.addView(urlView, urlParams);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(colorSurface);
        card.setClickable(true);
        card.addView(page);
        card.addView(createMenuRow(Localization.formatString("Настройки устройств"), AppResources.ic_bar_settings, true, new BarAction(this, (byte) 10)));
        card.addView(createMenuRow(Localization.formatString("Отмена"), AppResources.ic_bar_back, true, new BarAction(this, (byte) 13)));
        expandedPanel = new FrameLayout(activity);
        expandedPanel.setBackgroundColor(0x66000000);
        expandedPanel.setVisibility(View.GONE);
        expandedPanel.setOnClickListener(view -> {
            panelOpen = false;
            activity.hideSuggest();
            updateVisibility();
        });
        expandedPanel.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        TextView leave = createText("✕  " + Localization.formatString("Выйти из полноэкранного режима"), 13.0f, Color.WHITE, true);
        leave.setGravity(Gravity.CENTER);
        leave.setOnClickListener(view -> activity.goBack());
        exitFullScreenPill = new LinearLayout(activity);
        exitFullScreenPill.setGravity(Gravity.CENTER);
        exitFullScreenPill.setPadding(dp(16), 0, dp(16), 0);
        exitFullScreenPill.setBackground(roundedBackground(this, 0x99000000, 22));
        exitFullScreenPill.setVisibility(View.GONE);
        exitFullScreenPill.addView(leave);

        scrim = new FrameLayout(activity);
        scrim.setBackgroundColor(0x66000000);
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(view -> hideOverlay());
    }

    public final int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /** Shows or hides the bar and its panels for the current state. */
    public final void updateVisibility() {
        boolean fullScreen = activity.fullScreenSession != null;
        boolean shown = !screenOpen && !locked && !fullScreen;
        barContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        expandedPanel.setVisibility(shown && (editing || panelOpen) && !overlayShown ? View.VISIBLE : View.GONE);
        exitFullScreenPill.setVisibility(fullScreen && !screenOpen ? View.VISIBLE : View.GONE);
        if (!shown && overlayShown) hideOverlay();
    }

    /** Redraws the bar after a lock state change. */
    public final void render() {
        locked = activity.restricted;
        updateVisibility();
    }

    @Override
    public final void hideOverlay() {
        scrim.removeAllViews();
        scrim.setVisibility(View.GONE);
        overlayShown = false;
        updateMenuButtonBackground();
        updateVisibility();
    }

    public final void applyTheme(boolean privateTab) {
        barContainer.setBackgroundColor(privateTab ? MainActivity.colorPrivate : colorSurface);
        menuButton.setTextColor(privateTab ? Color.WHITE : colorPrimary);
    }

    public final void setUrl(String url) {
        urlView.setText(url.length() > 0 ? url : Localization.formatString("Стартовая страница"));
    }

    public final void setFavicon(Bitmap icon) {
        faviconView.setImageBitmap(icon);
        faviconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }

    public final void updateMenuButtonBackground() {
        menuButton.setBackground(overlayShown ? roundedBackground(this, colorPressed, 12) : null);
    }

    public final ImageView tintedIcon(int resource, int color) {
        ImageView icon = new ImageView(activity);
        icon.setImageResource(resource);
        icon.setColorFilter(color);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return icon;
    }

    public final TextView createText(String text, float size, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    public final TextView createSectionLabel(String text) {
        TextView label = createText(text.toUpperCase(), 12.0f, colorTextSecondary, true);
        label.setLetterSpacing(0.04f);
        label.setPadding(dp(20), dp(14), dp(20), dp(4));
        return label;
    }

    public final LinearLayout createMenuRow(String label, int icon, boolean enabled, Block action) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(20), 0, dp(20), 0);
        row.setBackground(pressedStateBackground(0, colorPressed, 0));
        row.addView(tintedIcon(icon, enabled ? colorPrimary : colorTextHint), new LinearLayout.LayoutParams(dp(20), dp(20)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMarginStart(dp(14));
        row.addView(createText(label, 15.0f, enabled ? colorTextPrimary : colorTextHint, false), params);
        row.setEnabled(enabled);
        if (enabled) row.setOnClickListener(clicks(action, true));
        return row;
    }

    public final LinearLayout createTile(String label, View icon, Block action) {
        LinearLayout tile = new LinearLayout(activity);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        tile.setBackground(pressedStateBackground(colorPressed, colorOutline, 14));
        tile.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(22)));
        TextView text = createText(label, 12.0f, colorTextPrimary, false);
        text.setPadding(0, dp(4), 0, 0);
        tile.addView(text);
        tile.setContentDescription(label);
        tile.setOnClickListener(clicks(action, true));
        return tile;
    }

    public final Drawable pressedStateBackground(int color, int pressedColor, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, roundedBackground(this, pressedColor, radius));
        states.addState(new int[0], roundedBackground(this, color, radius));
        return states;
    }

    public static FrameLayout createSelectableFrame(AddressBarView bar, String description, boolean enabled, View content, Pair size, Block action) {
        FrameLayout frame = new FrameLayout(bar.activity);
        frame.addView(content, new FrameLayout.LayoutParams(bar.dp(((Number) size.first).intValue()), bar.dp(((Number) size.second).intValue()), Gravity.CENTER));
        frame.setContentDescription(description);
        frame.setBackground(bar.pressedStateBackground(0, colorPressed, 12));
        frame.setEnabled(enabled);
        if (enabled) frame.setOnClickListener(bar.clicks(action, true));
        return frame;
    }

    /** The zoom − and + buttons of the page menu: step is −1 or +1 tenths of the normal size. */
    public static TextView createZoomButton(AddressBarView bar, TextView label, String text, String description, int step) {
        TextView button = bar.createText(text, 20.0f, colorPrimary, true);
        button.setGravity(Gravity.CENTER);
        button.setContentDescription(description);
        button.setBackground(bar.pressedStateBackground(colorPressed, colorOutline, 17));
        button.setOnClickListener(view -> {
            float zoom = bar.controller.getZoomPercent() / 100.0f + step * 0.1f;
            ((MainActivity) bar.controller.target).setZoom(Math.max(0.5f, zoom));
            label.setText(bar.controller.getZoomPercent() + "%");
        });
        return button;
    }

    public static GradientDrawable roundedBackground(AddressBarView bar, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(bar.dp(radius));
        return drawable;
    }

    /** Click listener that runs the action, after closing the page menu and panel when asked to. */
    private View.OnClickListener clicks(Block action, boolean closeMenu) {
        return view -> {
            if (closeMenu) {
                panelOpen = false;
                hideOverlay();
            }
            action.run();
        };
    }
}
