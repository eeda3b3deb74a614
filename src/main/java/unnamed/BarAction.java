/*
 * Turns one byte code into one address-bar or menu action and runs it when the Block is
 * invoked. Each BarAction holds the AddressBarView and a code, and run() switches on that code,
 * casts the bar controller's target to MainActivity and calls into it for navigation, tabs,
 * bookmarks, find, translation and saving. Code 12 builds the bottom page-menu sheet, and every
 * control on that sheet gets a new BarAction with another code, so the menu and its actions meet
 * in this one switch. Every branch returns Success.INSTANCE, so callers get no result to act on.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;
import dev.syrovo.RouteGlyphView;

import java.util.ArrayList;
import java.util.Locale;

import org.mozilla.geckoview.TranslationsController;

/**
 * Stateless apart from its two final fields, so one instance can be handed to a view as a click
 * action and run any number of times with the same effect.
 */
public final class BarAction implements Block {
    /**
     * Picks the switch branch in run(); codes 10 and 11 share a branch, and 16 or any other
     * unlisted value falls through to the save-to-cloud dialog in the default branch.
     */
    public final byte action;
    /**
     * Used both as the target of panel and overlay flags and as the route to the controller, whose
     * target is always cast to MainActivity.
     */
    public final AddressBarView bars;

    public BarAction(AddressBarView bars, byte action) {
        this.action = action;
        this.bars = bars;
    }

    /**
     * Runs the action for the stored code. Branches that need a late-initialised MainActivity view
     * or store call TaskUtils.throwUninitialized with its name when it is still null, and follow
     * it with throw null so that control never goes on past a missing field.
     */
    @Override // Block
    public final Object run() {
        byte action = this.action;
        Success unit = Success.INSTANCE;
        final AddressBarView addressBarView = this.bars;
        // The page menu built in case 12 uses codes 1 to 9 and 14 to 16, so changing a number here
        // changes which control does what.
        switch (action) {
            case 0: {
                // The flag is set before updateVisibility so that the refresh already sees the
                // panel as open.
                addressBarView.panelOpen = true;
                addressBarView.updateVisibility();
                return unit;
            }
            case 1: {
                ((MainActivity) addressBarView.controller.target).openAddonPanel("stealth.html?mode=page#on", "Режим невидимки");
                return unit;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) addressBarView.controller.target;
                // The keyboard is hidden and the tab list rendered before the panel is shown, so
                // the panel opens over an up-to-date list and not behind an on-screen keyboard.
                mainActivity.hideKeyboard();
                mainActivity.renderTabs();
                View view = mainActivity.tabsPanel;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return unit;
                }
                TaskUtils.throwUninitialized("tabsPanel");
                throw null;
            }
            case 3: {
                // false asks the controller for a normal tab; case 4 passes true for a private
                // one.
                addressBarView.controller.setPrivateTabMode(false);
                return unit;
            }
            case 4: {
                addressBarView.controller.setPrivateTabMode(true);
                return unit;
            }
            case 5: {
                MainActivity mainActivity2 = (MainActivity) addressBarView.controller.target;
                Tab tab = mainActivity2.currentTab;
                View view2 = mainActivity2.addonPanel;
                // Set when any of the four overlay views (add-on panel, sheet, tabs, find bar) is
                // visible; checking stops at the first visible one.
                boolean anyPanelVisible = false;
                if (view2 == null) {
                    TaskUtils.throwUninitialized("addonPanel");
                    throw null;
                } else if (view2.getVisibility() == View.VISIBLE) {
                    anyPanelVisible = true;
                } else {
                    View view3 = mainActivity2.sheetPanel;
                    if (view3 == null) {
                        TaskUtils.throwUninitialized("sheetPanel");
                        throw null;
                    } else if (view3.getVisibility() == View.VISIBLE) {
                        anyPanelVisible = true;
                    } else {
                        View view4 = mainActivity2.tabsPanel;
                        if (view4 == null) {
                            TaskUtils.throwUninitialized("tabsPanel");
                            throw null;
                        } else if (view4.getVisibility() == View.VISIBLE) {
                            anyPanelVisible = true;
                        } else {
                            View view5 = mainActivity2.findBar;
                            if (view5 == null) {
                                TaskUtils.throwUninitialized("findBar");
                                throw null;
                            } else if (view5.getVisibility() == View.VISIBLE) {
                                anyPanelVisible = true;
                            }
                        }
                    }
                }
                // Back is handled when the tab can go back in history, shows the devices page, or
                // closes on back while other tabs remain, or when an overlay is open. Example: one
                // tab with openedFromPage true, no history and no overlay gives size 1, so the test
                // fails and the branch returns without calling goBack.
                if (!(tab != null && (tab.canGoBack || mainActivity2.isMyDevices(tab.url) || (tab.openedFromPage && mainActivity2.tabs.size() > 1)))) {
                    if (!anyPanelVisible) {
                        return unit;
                    }
                }
                mainActivity2.goBack();
                return unit;
            }
            case 6: {
                MainActivity mainActivity3 = (MainActivity) addressBarView.controller.target;
                Tab tab2 = mainActivity3.currentTab;
                if (tab2 != null) {
                    // The tab is cleared when it has no forward history, so goForward runs only
                    // when canGoForward is true and nothing happens with no current tab.
                    if (!tab2.canGoForward) {
                        tab2 = null;
                    }
                    if (tab2 != null) {
                        tab2.session.goForward();
                    }
                }
                return unit;
            }
            case 7: {
                MainActivity mainActivity4 = (MainActivity) addressBarView.controller.target;
                Tab tab3 = mainActivity4.currentTab;
                if (tab3 != null) {
                    // With no current tab the reload is silently skipped.
                    tab3.session.reload();
                }
                return unit;
            }
            case 8: {
                MainActivity mainActivity5 = (MainActivity) addressBarView.controller.target;
                Tab tab4 = mainActivity5.currentTab;
                if (tab4 != null) {
                    // Only URLs beginning with "http" (which includes https) may be bookmarked;
                    // any other page only gets a toast.
                    if (!UrlUtils.startsWith(tab4.url, "http", false)) {
                        mainActivity5.showToast(Localization.formatString("Эту страницу добавить нельзя"));
                    } else {
                        BookmarkStore bookmarkStore = mainActivity5.bookmarks;
                        if (bookmarkStore != null) {
                            // The same store is read twice; the first read decides between
                            // removing and adding, so the action toggles the bookmark.
                            boolean contains = bookmarkStore.contains(tab4.url);
                            BookmarkStore bookmarkStore2 = mainActivity5.bookmarks;
                            if (contains) {
                                if (bookmarkStore2 != null) {
                                    bookmarkStore2.remove(tab4.url);
                                    mainActivity5.showToast(Localization.formatString("Убрано из закладок"));
                                } else {
                                    TaskUtils.throwUninitialized("bookmarks");
                                    throw null;
                                }
                            } else if (bookmarkStore2 != null) {
                                String url = tab4.url;
                                String title = tab4.title;
                                // A blank title falls back to one derived from the URL, so a
                                // bookmark never gets an empty name.
                                if (StringUtils.isBlank(title)) {
                                    title = MainActivity.titleFromUrl(tab4.url);
                                }
                                // The contains check stops duplicate entries; new bookmarks go to
                                // index 0 so the list stays newest first, and save runs only when
                                // something was added.
                                if (!bookmarkStore2.contains(url)) {
                                    bookmarkStore2.items.add(0, new Bookmark(url, title));
                                    bookmarkStore2.save();
                                }
                                mainActivity5.showToast(Localization.formatString("Добавлено в закладки — Облако → «Закладки»"));
                            } else {
                                TaskUtils.throwUninitialized("bookmarks");
                                throw null;
                            }
                            // After either a remove or an add, the bars are refreshed, so the star
                            // icon and label match the store, and the list is sent on.
                            mainActivity5.updateBars(tab4);
                            mainActivity5.sendBookmarks();
                        } else {
                            TaskUtils.throwUninitialized("bookmarks");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            case 9: {
                ((MainActivity) addressBarView.controller.target).openAddonPanel("route.html?mode=page", "Выход в интернет");
                return unit;
            }
            case 10:
            case 11: {
                ((MainActivity) addressBarView.controller.target).openDevices("config");
                return unit;
            }
            case 12: {
                // Toggles the page menu sheet
                if (addressBarView.overlayShown) {
                    addressBarView.hideOverlay();
                } else {
                    MainActivity mainActivity6 = (MainActivity) addressBarView.controller.target;
                    ArrayList arrayList = mainActivity6.tabs;
                    Tab tab5 = mainActivity6.currentTab;
                    boolean isWebPage = tab5 != null && UrlUtils.startsWith(tab5.url, "http", false);
                    AddressBarView addressBarView2 = mainActivity6.bars;
                    if (addressBarView2 != null) {
                        // Uses the same back rule as case 5 without the overlay check, so the
                        // dimmed back button matches whether back would act on the page.
                        boolean canGoBack = tab5 != null && (tab5.canGoBack || (tab5.openedFromPage && arrayList.size() > 1) || mainActivity6.isMyDevices(tab5.url));
                        boolean canGoForward = tab5 != null && tab5.canGoForward;
                        boolean hasTab = tab5 != null;
                        boolean bookmarked = false;
                        // The bookmark store is read only for web pages, so a non-web tab never
                        // needs it to be loaded.
                        if (isWebPage && tab5 != null) {
                            BookmarkStore bookmarkStore = mainActivity6.bookmarks;
                            if (bookmarkStore == null) {
                                TaskUtils.throwUninitialized("bookmarks");
                                throw null;
                            }
                            bookmarked = bookmarkStore.contains(tab5.url);
                        }
                        boolean translated = tab5 != null && tab5.translationRequested;
                        int size = arrayList.size();
                        String browserVersion = Native.INSTANCE.browserVersion(mainActivity6);
                        boolean stealthMode = mainActivity6.stealthMode;
                        // getClass() on the version string throws NullPointerException if it is
                        // null, so the label text below never shows a null version.
                        browserVersion.getClass();
                        FrameLayout frameLayout = addressBarView2.scrim;
                        int primaryColor = AddressBarView.colorPrimary;
                        MainActivity mainActivity12 = addressBarView2.activity;
                        // The sheet is never opened while the address field is being edited or
                        // focused or a panel is open; the branch returns with nothing shown.
                        if (addressBarView2.editing || addressBarView2.focused || addressBarView2.panelOpen) {
                            return unit;
                        }
                        // Any earlier popup is dismissed and the reference dropped before the
                        // sheet is built, so two menus are never open together.
                        PopupWindow popupWindow = addressBarView2.popup;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        addressBarView2.popup = null;
                        LinearLayout linearLayout = new LinearLayout(mainActivity12);
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(0, 0, 0, addressBarView2.dp(8));
                        int hintColor = AddressBarView.colorTextHint;
                        Pair iconSize = new Pair(22, 22);
                        // The back button is always enabled and only dimmed to 0.55 when canGoBack
                        // is false, so it still runs case 5, which can close an open overlay even
                        // when the page has no history.
                        FrameLayout createSelectableFrame = AddressBarView.createSelectableFrame(addressBarView2, "Назад", true, addressBarView2.tintedIcon(AppResources.ic_bar_back, primaryColor), iconSize, new BarAction(addressBarView2, (byte) 5));
                        if (!canGoBack) {
                            createSelectableFrame.setAlpha(0.55f);
                        }
                        // Forward is disabled and tinted with the hint colour when there is no
                        // forward history, unlike back, which stays clickable.
                        FrameLayout createSelectableFrame2 = AddressBarView.createSelectableFrame(addressBarView2, "Вперёд", canGoForward, addressBarView2.tintedIcon(AppResources.ic_bar_forward, canGoForward ? primaryColor : hintColor), iconSize, new BarAction(addressBarView2, (byte) 6));
                        FrameLayout createSelectableFrame3 = AddressBarView.createSelectableFrame(addressBarView2, "Перезагрузить", hasTab, addressBarView2.tintedIcon(AppResources.ic_bar_reload, primaryColor), iconSize, new BarAction(addressBarView2, (byte) 7));
                        if (!hasTab) {
                            createSelectableFrame3.setAlpha(0.4f);
                        }
                        // Label and tint both follow the bookmarked flag, and the button is
                        // enabled only for web pages, where case 8 can act.
                        FrameLayout createSelectableFrame4 = AddressBarView.createSelectableFrame(addressBarView2, bookmarked ? "Убрать из закладок" : "В закладки", isWebPage, addressBarView2.tintedIcon(AppResources.ic_bar_star, bookmarked ? AddressBarView.colorAccent : hintColor), iconSize, new BarAction(addressBarView2, (byte) 8));
                        if (!isWebPage) {
                            createSelectableFrame4.setAlpha(0.4f);
                        }
                        RouteGlyphView routeGlyphView = new RouteGlyphView(mainActivity12);
                        routeGlyphView.setColor(primaryColor);
                        routeGlyphView.setMode(addressBarView2.connectionType);
                        // The glyph is kept on the bar view as routeGlyph, with its mode taken
                        // from the current connectionType at build time.
                        addressBarView2.routeGlyph = routeGlyphView;
                        FrameLayout createSelectableFrame5 = AddressBarView.createSelectableFrame(addressBarView2, addressBarView2.statusDescription, true, routeGlyphView, new Pair(24, 22), new BarAction(addressBarView2, (byte) 9));
                        LinearLayout linearLayout2 = new LinearLayout(mainActivity12);
                        linearLayout2.setOrientation(0);
                        linearLayout2.setGravity(16);
                        linearLayout2.setPadding(addressBarView2.dp(20), addressBarView2.dp(4), addressBarView2.dp(20), addressBarView2.dp(6));
                        int index = 0;
                        // In stealth mode only back, forward and reload are shown; the bookmark
                        // and route buttons are left out.
                        for (Object obj : stealthMode ? CollectionUtils.asList(createSelectableFrame, createSelectableFrame2, createSelectableFrame3) : CollectionUtils.asList(createSelectableFrame, createSelectableFrame2, createSelectableFrame3, createSelectableFrame4, createSelectableFrame5)) {
                            int nextIndex = index + 1;
                            // A negative index can only come from int overflow of the counter, and
                            // that case is handed to CollectionUtils.throwOverflow.
                            if (index >= 0) {
                                FrameLayout frameLayout2 = (FrameLayout) obj;
                                // A zero-width spacer with weight 1 goes before every button but
                                // the first, so five buttons get four equal gaps and the outer
                                // buttons touch the padding.
                                if (index > 0) {
                                    linearLayout2.addView(new View(mainActivity12), new LinearLayout.LayoutParams(0, addressBarView2.dp(1), 1.0f));
                                }
                                linearLayout2.addView(frameLayout2, new LinearLayout.LayoutParams(addressBarView2.dp(52), addressBarView2.dp(44)));
                                index = nextIndex;
                            } else {
                                CollectionUtils.throwOverflow();
                                throw null;
                            }
                        }
                        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, -2));
                        linearLayout.addView(addressBarView2.createSectionLabel(Localization.formatString("Страница")));
                        linearLayout.addView(addressBarView2.createMenuRow(Localization.formatString("Найти на странице"), AppResources.ic_bar_find, hasTab, new BarAction(addressBarView2, (byte) 14)));
                        // The row label follows tab.translationRequested, so the same row runs case 15 both
                        // to translate and to restore the original.
                        linearLayout.addView(addressBarView2.createMenuRow(translated ? "Показать оригинал" : "Перевести страницу", AppResources.ic_bar_translate, isWebPage, new BarAction(addressBarView2, (byte) 15)));
                        if (!stealthMode) {
                            // Saving to the cloud is offered only outside stealth mode, and only
                            // enabled for web pages.
                            linearLayout.addView(addressBarView2.createMenuRow(Localization.formatString("Сохранить в Облако"), AppResources.ic_bar_save, isWebPage, new BarAction(addressBarView2, (byte) 16)));
                        }
                        TextView textView = new TextView(mainActivity12);
                        // The percentage label is read from the controller once, when the sheet is
                        // built; the click listener and the minus and plus buttons below are all
                        // given this same TextView.
                        textView.setText(addressBarView2.controller.getZoomPercent() + "%");
                        textView.setTextSize(14.0f);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setTextColor(AddressBarView.colorTextPrimary);
                        textView.setGravity(17);
                        textView.setContentDescription("Масштаб " + addressBarView2.controller.getZoomPercent() + "%. Нажмите, чтобы сбросить");
                        textView.setOnClickListener(new ZoomClickListener(addressBarView2, textView, (byte) 4));
                        LinearLayout linearLayout3 = new LinearLayout(mainActivity12);
                        linearLayout3.setOrientation(0);
                        linearLayout3.setGravity(16);
                        linearLayout3.setMinimumHeight(addressBarView2.dp(44));
                        linearLayout3.setPadding(addressBarView2.dp(20), 0, addressBarView2.dp(20), 0);
                        linearLayout3.addView(addressBarView2.tintedIcon(AppResources.ic_menu_zoom, primaryColor), new LinearLayout.LayoutParams(addressBarView2.dp(20), addressBarView2.dp(20)));
                        TextView createText = addressBarView2.createText("Масштаб", 15.0f, AddressBarView.colorTextPrimary, false);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        layoutParams.setMarginStart(addressBarView2.dp(14));
                        linearLayout3.addView(createText, layoutParams);
                        // The last argument is the zoom step: -1 for the minus button, 1 for the
                        // plus button.
                        linearLayout3.addView(AddressBarView.createZoomButton(addressBarView2, textView, "−", "Уменьшить", -1), new LinearLayout.LayoutParams(addressBarView2.dp(34), addressBarView2.dp(34)));
                        linearLayout3.addView(textView, new LinearLayout.LayoutParams(addressBarView2.dp(44), -2));
                        linearLayout3.addView(AddressBarView.createZoomButton(addressBarView2, textView, "+", "Увеличить", 1), new LinearLayout.LayoutParams(addressBarView2.dp(34), addressBarView2.dp(34)));
                        linearLayout.addView(linearLayout3);
                        if (!stealthMode) {
                            linearLayout.addView(addressBarView2.createMenuRow(Localization.formatString("Режим невидимки"), AppResources.ic_bar_shield_off, true, new BarAction(addressBarView2, (byte) 1)));
                        }
                        linearLayout.addView(addressBarView2.createSectionLabel(Localization.formatString("Вкладки")));
                        String formatString = Localization.formatString("Все вкладки");
                        TextView textView2 = new TextView(mainActivity12);
                        // Tab counts above 99 show a fixed short text instead of digits so the
                        // badge keeps its small size.
                        textView2.setText(size > 99 ? ":D" : String.valueOf(size));
                        textView2.setTextSize(11.0f);
                        textView2.setTypeface(Typeface.DEFAULT_BOLD);
                        textView2.setTextColor(primaryColor);
                        textView2.setGravity(17);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(0);
                        gradientDrawable.setCornerRadius((float) addressBarView2.dp(6));
                        gradientDrawable.setStroke(addressBarView2.dp(2), primaryColor);
                        textView2.setBackground(gradientDrawable);
                        // Screen readers do not read the bare number apart from its tile.
                        textView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        // The three tiles run codes 2 (show all tabs), 3 (new normal tab) and 4
                        // (new private tab).
                        View[] viewArr = {addressBarView2.createTile(formatString, textView2, new BarAction(addressBarView2, (byte) 2)), addressBarView2.createTile(Localization.formatString("Новая"), addressBarView2.tintedIcon(AppResources.ic_bar_plus, primaryColor), new BarAction(addressBarView2, (byte) 3)), addressBarView2.createTile(Localization.formatString("Приватная"), addressBarView2.tintedIcon(AppResources.ic_bar_private, AddressBarView.colorPurple), new BarAction(addressBarView2, (byte) 4))};
                        LinearLayout linearLayout4 = new LinearLayout(mainActivity12);
                        linearLayout4.setOrientation(0);
                        linearLayout4.setPadding(addressBarView2.dp(20), addressBarView2.dp(2), addressBarView2.dp(20), addressBarView2.dp(4));
                        int added = 0;
                        int tileIndex = 0;
                        // Each tile gets equal weight and the same height; only tiles after the
                        // first get a 10 dp start margin, so there are two gaps for three tiles.
                        while (tileIndex < 3) {
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, addressBarView2.dp(66), 1.0f);
                            if (added > 0) {
                                layoutParams2.setMarginStart(addressBarView2.dp(10));
                            }
                            linearLayout4.addView(viewArr[tileIndex], layoutParams2);
                            tileIndex++;
                            added++;
                        }
                        linearLayout.addView(linearLayout4);
                        View view = new View(mainActivity12);
                        view.setBackgroundColor(AddressBarView.colorOutline);
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, addressBarView2.dp(1));
                        layoutParams3.topMargin = addressBarView2.dp(10);
                        layoutParams3.leftMargin = addressBarView2.dp(20);
                        layoutParams3.rightMargin = addressBarView2.dp(20);
                        linearLayout.addView(view, layoutParams3);
                        LinearLayout linearLayout5 = new LinearLayout(mainActivity12);
                        linearLayout5.setOrientation(0);
                        linearLayout5.setGravity(16);
                        linearLayout5.setPadding(addressBarView2.dp(8), addressBarView2.dp(4), addressBarView2.dp(8), 0);
                        // The text gets a pressed-state background and a click listener with code
                        // 1, so the version line also acts as a button.
                        TextView createText2 = addressBarView2.createText("Amanat Safar " + browserVersion, 13.0f, AddressBarView.colorTextSecondary, true);
                        createText2.setGravity(16);
                        createText2.setMinHeight(addressBarView2.dp(44));
                        createText2.setPadding(addressBarView2.dp(12), 0, addressBarView2.dp(12), 0);
                        int pressedColor = AddressBarView.colorPressed;
                        createText2.setBackground(addressBarView2.pressedStateBackground(0, pressedColor, 12));
                        createText2.setContentDescription("О приложении: Amanat Safar " + browserVersion);
                        createText2.setClickable(true);
                        createText2.setOnClickListener(new MenuFooterClickListener(addressBarView2, (byte) 1));
                        linearLayout5.addView(createText2, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        LinearLayout linearLayout6 = new LinearLayout(mainActivity12);
                        linearLayout6.setOrientation(0);
                        linearLayout6.setGravity(16);
                        linearLayout6.setMinimumHeight(addressBarView2.dp(44));
                        linearLayout6.setPadding(addressBarView2.dp(12), 0, addressBarView2.dp(12), 0);
                        linearLayout6.setBackground(addressBarView2.pressedStateBackground(0, pressedColor, 12));
                        linearLayout6.setClickable(true);
                        linearLayout6.setFocusable(true);
                        linearLayout6.addView(addressBarView2.tintedIcon(AppResources.ic_bar_settings, primaryColor), new LinearLayout.LayoutParams(addressBarView2.dp(20), addressBarView2.dp(20)));
                        TextView createText3 = addressBarView2.createText("Настройки", 15.0f, AddressBarView.colorTextPrimary, false);
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams4.setMarginStart(addressBarView2.dp(14));
                        linearLayout6.addView(createText3, layoutParams4);
                        linearLayout6.setOnClickListener(new MenuFooterClickListener(addressBarView2, (byte) 2));
                        // This row takes no space in the footer until something makes it visible.
                        linearLayout6.setVisibility(View.GONE);
                        linearLayout5.addView(linearLayout6, new LinearLayout.LayoutParams(-2, -2));
                        linearLayout.addView(linearLayout5, new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout linearLayout7 = new LinearLayout(mainActivity12);
                        linearLayout7.setOrientation(1);
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        gradientDrawable2.setColor(AddressBarView.colorSurface);
                        float dp = (float) addressBarView2.dp(22);
                        // The first four radii are the x and y radii of the top-left and top-right
                        // corners, so only the top of the sheet is rounded and the bottom stays
                        // square against the screen edge.
                        gradientDrawable2.setCornerRadii(new float[]{dp, dp, dp, dp, 0.0f, 0.0f, 0.0f, 0.0f});
                        linearLayout7.setBackground(gradientDrawable2);
                        linearLayout7.setElevation((float) addressBarView2.dp(12));
                        linearLayout7.setClickable(true);
                        View view2 = new View(mainActivity12);
                        // A small rounded bar, centred horizontally, drawn as a handle at the top
                        // of the sheet.
                        view2.setBackground(AddressBarView.roundedBackground(addressBarView2, AddressBarView.colorStroke, 2));
                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(addressBarView2.dp(40), addressBarView2.dp(4));
                        layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams5.topMargin = addressBarView2.dp(8);
                        layoutParams5.bottomMargin = addressBarView2.dp(6);
                        linearLayout7.addView(view2, layoutParams5);
                        ScrollView scrollView = new ScrollView(mainActivity12);
                        scrollView.setVerticalScrollBarEnabled(false);
                        // The whole menu sits in a ScrollView so that, on short screens, rows past
                        // the screen height can still be reached.
                        scrollView.addView(linearLayout);
                        linearLayout7.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
                        // The scrim is cleared first so earlier sheet content never stacks under
                        // the new one.
                        frameLayout.removeAllViews();
                        // The sheet is pinned to the bottom, and the 32 dp top margin leaves
                        // a gap above it when the content would fill the screen.
                        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
                        layoutParams6.topMargin = addressBarView2.dp(32);
                        frameLayout.addView(linearLayout7, layoutParams6);
                        frameLayout.setVisibility(View.VISIBLE);
                        // Marks the sheet as shown so the next case 12 run hides it, then
                        // refreshes the menu button's background to match.
                        addressBarView2.overlayShown = true;
                        addressBarView2.updateMenuButtonBackground();
                    } else {
                        TaskUtils.throwUninitialized("bars");
                        throw null;
                    }
                }
                return unit;
            }
            case 13: {
                ((MainActivity) addressBarView.controller.target).hideSuggest();
                return unit;
            }
            case 14: {
                MainActivity mainActivity13 = (MainActivity) addressBarView.controller.target;
                // Other overlays are closed and the current tab bound before the find bar is
                // shown, so only the find bar is open and it works on that tab.
                mainActivity13.closeOverlays();
                mainActivity13.bindCurrentTab();
                View view3 = mainActivity13.findBar;
                if (view3 == null) {
                    TaskUtils.throwUninitialized("findBar");
                    throw null;
                }
                view3.setVisibility(View.VISIBLE);
                EditText editText = mainActivity13.findInput;
                if (editText != null) {
                    editText.requestFocus();
                    EditText editText2 = mainActivity13.findInput;
                    if (editText2 != null) {
                        // Selecting all lets new typing replace the last query, while keeping it
                        // if the user just wants to search again.
                        editText2.selectAll();
                        InputMethodManager inputMethodManager = mainActivity13.getSystemService(InputMethodManager.class);
                        EditText editText3 = mainActivity13.findInput;
                        if (editText3 != null) {
                            inputMethodManager.showSoftInput(editText3, 0);
                            EditText editText4 = mainActivity13.findInput;
                            if (editText4 != null) {
                                CharSequence text = editText4.getText();
                                text.getClass();
                                // With text already in the field the search runs again right away,
                                // so the old query's matches come back when the bar reopens.
                                if (text.length() > 0) {
                                    mainActivity13.findInPage(false);
                                }
                                return unit;
                            }
                        }
                    }
                    TaskUtils.throwUninitialized("findInput");
                    throw null;
                }
                TaskUtils.throwUninitialized("findInput");
                throw null;
            }
            case 15: {
                MainActivity mainActivity14 = (MainActivity) addressBarView.controller.target;
                Tab tab6 = mainActivity14.currentTab;
                if (tab6 != null) {
                    TranslationsController.SessionTranslation sessionTranslation = tab6.session.getSessionTranslation();
                    // A null session translation means GeckoView cannot translate this session,
                    // and the user gets a toast.
                    if (sessionTranslation == null) {
                        mainActivity14.showToast(Localization.formatString("Перевод недоступен"));
                    } else if (tab6.translationRequested) {
                        // For a translated tab the original page is restored; success and failure
                        // go to callbacks built with code 0, and the translate path below uses
                        // code 1.
                        sessionTranslation.restoreOriginalPage().accept(new TranslationSuccessCallback((byte) 0, tab6, mainActivity14), new ResultHandler(mainActivity14, (byte) 0));
                    } else {
                        String language = Locale.getDefault().getLanguage();
                        // An empty system language falls back to "ru" so that translate always
                        // gets a target.
                        if (language.length() == 0) {
                            language = "ru";
                        }
                        String pageLanguage = tab6.detectedLanguage;
                        if (pageLanguage == null) {
                            mainActivity14.showToast(Localization.formatString("Язык страницы ещё не определён — подождите, пока она загрузится"));
                        } else if (StringUtils.substringBefore(pageLanguage, '-').equalsIgnoreCase(language)) {
                            mainActivity14.showToast(Localization.formatString("Страница уже на вашем языке"));
                        } else {
                            mainActivity14.showToast(Localization.formatString("Перевожу страницу… В первый раз скачивается языковая модель"));
                            // downloadModel(true) lets GeckoView fetch the language model when it
                            // is missing, which is why the toast warns that the first run
                            // downloads one.
                            TranslationsController.SessionTranslation.TranslationOptions build = new TranslationsController.SessionTranslation.TranslationOptions.Builder().downloadModel(true).build();
                            build.getClass();
                            sessionTranslation.translate(pageLanguage, language, build).accept(new TranslationSuccessCallback((byte) 1, tab6, mainActivity14), new ResultHandler(mainActivity14, (byte) 1));
                        }
                    }
                }
                return unit;
            }
            default: {
                MainActivity mainActivity15 = (MainActivity) addressBarView.controller.target;
                Tab tab7 = mainActivity15.currentTab;
                if (tab7 != null) {
                    String name = tab7.title;
                    // A blank title falls back to the URL's host, and a URL with no host falls
                    // back to "page", so the dialog always has a non-null name.
                    if (StringUtils.isBlank(name)) {
                        name = Uri.parse(tab7.url).getHost();
                        if (name == null) {
                            name = "page";
                        }
                    }
                    AlertBuilder alertBuilder = new AlertBuilder(mainActivity15);
                    String title = Localization.formatString("Сохранить страницу в Облако");
                    DialogParams params = alertBuilder.params;
                    params.title = title;
                    // The two items are HTML and on-screen PDF; SaveFormatListener gets the
                    // activity, tab and name to act on the one chosen.
                    CharSequence[] items = new String[]{"Страница (HTML)", "Как на экране (PDF)"};
                    SaveFormatListener listener = new SaveFormatListener(mainActivity15, tab7, name, (byte) 0);
                    params.items = items;
                    params.itemClickListener = listener;
                    alertBuilder.show();
                }
                return unit;
            }
        }
    }
}
