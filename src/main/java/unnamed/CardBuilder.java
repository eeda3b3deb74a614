/*
 * Builds the dashboard's card views in code. buildCard picks a section by its kind string and
 * reads that section's data from a shared JSON state object; the browser card also reads the local
 * tab info. It assembles rows with the small build helpers below. Every helper creates views
 * against the held activity and converts sizes through dp, so margins and corners scale with
 * screen density. Missing or null JSON values fall back to hint or default text instead of
 * failing. A popup field and a main-thread handler let a queued dismiss task be cancelled when the
 * popup is closed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dev.syrovo.MainActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardBuilder {
    /**
     * Fixed palette, parsed once when the class loads; every card and helper takes its colors from
     * these constants rather than from theme attributes.
     */
    public static final int colorAccentTint = Color.parseColor("#C9DDD1");
    public static final int colorDivider = Color.parseColor("#E3D3BC");
    public static final int colorError = Color.parseColor("#B3261E");
    public static final int colorOffline = Color.parseColor("#B5A48F");
    public static final int colorOnline = Color.parseColor("#2E9E5B");
    public static final int colorPrimary = Color.parseColor("#2F6B55");
    public static final int colorSurface = Color.parseColor("#FFFDF9");
    public static final int colorSurfaceMuted = Color.parseColor("#F1E9DD");
    public static final int colorSurfaceTint = Color.parseColor("#E1EDE5");
    public static final int colorTextPrimary = Color.parseColor("#3B2A1E");
    public static final int colorTextSecondary = Color.parseColor("#5E4D3E");
    /**
     * Maps a cloud file's "cat" value to the label shown in the recent-files list; any key not
     * present here is shown as "Файл".
     */
    public static final Map categoryLabels = MapUtils.mapOf(new Pair("photo", "Фото"), new Pair("image", "Картинка"), new Pair("video", "Видео"), new Pair("audio", "Аудио"), new Pair("doc", "Документ"), new Pair("archive", "Архив"));

    /**
     * Serves as the Context for every view created here and as the source of display density for
     * dp.
     */
    public final MainActivity activity;
    public final ActionHandler callbacks;
    public FrameLayout container;
    public String status;
    public boolean pending;
    /**
     * Currently shown popup, or null; dismissPopup clears it before closing it, so a second call
     * returns early.
     */
    public PopupWindow popup;
    /**
     * Bound to the main looper, so posted tasks such as dismissTask run on the UI thread whatever
     * thread posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CardBuilder(MainActivity activity, ActionHandler callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.status = "";
    }
    /**
     * A single reusable task instance; removeCallbacks matches by identity, so dismissPopup
     * cancels only postings of this exact object.
     */
    public final DispatchRunnable dismissTask = new DispatchRunnable(this, (byte) 9);

    // Builds the card content for one dashboard section from the shared state.
    public final LinearLayout buildCard(String kind, JSONObject state, BrowserTabInfo tabInfo) {
        // Outer card is a vertical stack (orientation 1) with 14dp side, 12dp top and 10dp bottom
        // padding on a rounded surface background.
        LinearLayout card = new LinearLayout(this.activity);
        card.setOrientation(1);
        card.setPadding(dp(14), dp(12), dp(14), dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(colorSurface);
        bg.setCornerRadius((float) dp(16));
        card.setBackground(bg);
        // A kind that matches no case leaves the styled card empty, and that empty card is still
        // returned.
        switch (kind) {
            case "browser":
                card.addView(buildSectionTitle("Активная вкладка"));
                // A blank title is first set to null and then replaced by the fixed new-tab label;
                // the same two-step pattern picks the address fallback below.
                String btTitle = tabInfo.title;
                if (StringUtils.isBlank(btTitle)) {
                    btTitle = null;
                }
                if (btTitle == null) {
                    btTitle = "Новая вкладка";
                }
                String tabUrl = tabInfo.url;
                // Only addresses beginning with "http" are shown; any other value is replaced by
                // the start-page label.
                if (!StringPrefixUtils.startsWith(tabUrl, "http", false)) {
                    tabUrl = null;
                }
                if (tabUrl == null) {
                    tabUrl = "стартовая страница";
                }
                // Tinted inner box holding the tab title and address, each clipped to one line
                // with an ellipsis.
                LinearLayout inner = new LinearLayout(this.activity);
                inner.setOrientation(1);
                inner.setPadding(dp(10), dp(8), dp(10), dp(8));
                GradientDrawable bg2 = new GradientDrawable();
                bg2.setColor(colorSurfaceTint);
                bg2.setCornerRadius((float) dp(10));
                inner.setBackground(bg2);
                inner.addView(buildLine(btTitle, 15.0f, colorTextPrimary, true));
                inner.addView(buildLine(tabUrl, 12.0f, colorTextSecondary, false));
                inner.setLayoutParams(buildParams(8));
                card.addView(inner);
                String tabCountText = StringBuilders.withPrefix(tabInfo.tabCount, "Вкладок на этом телефоне: ");
                TextView tabCountView = buildText(tabCountText, 13.0f, colorTextSecondary, false);
                tabCountView.setLayoutParams(buildParams(6));
                card.addView(tabCountView);
                // Each lookup down state.browser.other tolerates a missing level. optString yields
                // "" for a missing key, so the null fallback covers only an absent object.
                JSONObject other = state.optJSONObject("browser");
                JSONObject otherTab = other != null ? other.optJSONObject("other") : null;
                String otherUrl = otherTab != null ? otherTab.optString("url") : null;
                if (otherUrl == null) otherUrl = "";
                // The other-device block is drawn only when that device reported a non-empty URL.
                if (otherUrl.length() > 0) {
                    card.addView(buildDivider());
                    String deviceName = otherTab != null ? otherTab.optString("name") : null;
                    String tabTitle = otherTab != null ? otherTab.optString("title") : null;
                    // A blank remote title falls back to the URL itself, so the line always names
                    // the page.
                    if (tabTitle != null && StringUtils.isBlank(tabTitle)) {
                        tabTitle = otherUrl;
                    }
                    // A missing active_at reads as 0 and is passed unchanged to formatRelativeTime.
                    long activeAt = otherTab != null ? otherTab.optLong("active_at") : 0L;
                    String line = "На устройстве «" + deviceName + "» активна: " + tabTitle + ", " + TaskUtils.formatRelativeTime(activeAt);
                    TextView lineView = buildText(line, 14.0f, colorTextPrimary, false);
                    lineView.setLayoutParams(buildParams(8));
                    card.addView(lineView);
                    // The open action receives this URL when the card is built, so later state
                    // changes do not change what the link opens.
                    String targetUrl = otherUrl;
                    card.addView(buildActionLink("Открыть", new MediaBackgroundTask(this, targetUrl, (byte) 0)));
                }
                // The link to all devices' tabs is always added, whether or not another device is
                // shown.
                card.addView(buildActionLink("Вкладки всех устройств →", new CardAction(this, (byte) 0)));
                break;
            case "comm":
                card.addView(buildSectionTitle("Последние разговоры"));
                JSONObject commObj = state.optJSONObject("comm");
                JSONArray recent = commObj != null ? commObj.optJSONArray("recent") : null;
                // With no recent list, the hint is shown and the loop below runs zero times; the
                // all-chats link is still appended after it.
                if (recent == null || recent.length() == 0) {
                    card.addView(buildHint("разговоров пока нет"));
                }
                int count = recent != null ? recent.length() : 0;
                for (int idx = 0; idx < count; idx++) {
                    // Entries that are not JSON objects are skipped rather than drawn as empty
                    // rows.
                    JSONObject item = recent != null ? recent.optJSONObject(idx) : null;
                    if (item == null) continue;
                    String name = item.optString("name");
                    if (StringUtils.isBlank(name)) name = "Контакт";
                    int unread = item.optInt("unread");
                    // Outgoing messages get a "Вы: " prefix before the preview text.
                    String outPrefix = item.optBoolean("out") ? "Вы: " : "";
                    String text = ProtocolUtils.concatStrings(outPrefix, item.optString("text"));
                    boolean family = item.optBoolean("family");
                    String when = TaskUtils.formatRelativeTime(item.optLong("at"));
                    // Each row gets its own click action wrapped in ZoomClickListener, and the
                    // whole row, at least 48dp high, is the touch target.
                    CardAction openSheet = new CardAction(this, (byte) 1);
                    LinearLayout row = new LinearLayout(this.activity);
                    row.setOrientation(0);
                    row.setGravity(16);
                    row.setMinimumHeight(dp(48));
                    row.setClickable(true);
                    row.setFocusable(true);
                    row.setOnClickListener(new ZoomClickListener(this, openSheet, (byte) 1));
                    // The avatar letter is the first character of the name, which is never blank
                    // here thanks to the "Контакт" fallback. Locale.ROOT keeps the uppercasing
                    // independent of device language.
                    String firstChar = StringUtils.take(1, name).toUpperCase(Locale.ROOT);
                    TextView avatar = buildText(firstChar, 15.0f, colorPrimary, true);
                    avatar.setGravity(17);
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(colorAccentTint);
                    avatar.setBackground(circle);
                    // Fixed 38dp square; with the oval shape, the tinted
                    // background draws as a circle.
                    ViewGroup.MarginLayoutParams avatarLp = new LinearLayout.LayoutParams(this.dp(38), this.dp(38));
                    avatarLp.setMarginEnd(dp(10));
                    row.addView(avatar, avatarLp);
                    LinearLayout textCol = new LinearLayout(this.activity);
                    textCol.setOrientation(1);
                    LinearLayout titleRow = new LinearLayout(this.activity);
                    titleRow.setOrientation(0);
                    titleRow.setGravity(16);
                    TextView nameView = buildLine(name, 15.0f, colorTextPrimary, true);
                    titleRow.addView(nameView);
                    // Family contacts get a small tinted "Семья" badge after the name in the title
                    // row.
                    if (family) {
                        TextView badge = buildText("Семья", 11.0f, colorPrimary, true);
                        badge.setPadding(dp(6), dp(1), dp(6), dp(1));
                        GradientDrawable badgeBg = new GradientDrawable();
                        badgeBg.setColor(colorSurfaceTint);
                        badgeBg.setCornerRadius((float) dp(6));
                        badge.setBackground(badgeBg);
                        LinearLayout.LayoutParams badgeLp = new LinearLayout.LayoutParams(-2, -2);
                        badgeLp.setMarginStart(dp(6));
                        titleRow.addView(badge, badgeLp);
                    }
                    textCol.addView(titleRow);
                    textCol.addView(buildLine(text, 13.0f, colorTextSecondary, false));
                    // The text column takes the remaining width (width 0, weight 1), so the time
                    // column on the right keeps its natural size.
                    row.addView(textCol, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    LinearLayout rightCol = new LinearLayout(this.activity);
                    rightCol.setOrientation(1);
                    rightCol.setGravity(Gravity.END);
                    rightCol.addView(buildText(when, 12.0f, colorTextSecondary, false));
                    // The unread pill appears only for a positive count. Counts above 99 collapse,
                    // for example 150 becomes "99+", so the pill stays narrow.
                    if (unread > 0) {
                        String unreadText = unread > 99 ? "99+" : String.valueOf(unread);
                        // White text on the error-red pill.
                        TextView unreadView = buildText(unreadText, 11.0f, Color.WHITE, true);
                        unreadView.setGravity(17);
                        unreadView.setMinWidth(dp(18));
                        unreadView.setPadding(dp(5), 0, dp(5), 0);
                        GradientDrawable unreadBg = new GradientDrawable();
                        unreadBg.setColor(colorError);
                        unreadBg.setCornerRadius((float) dp(9));
                        unreadView.setBackground(unreadBg);
                        LinearLayout.LayoutParams unreadLp = new LinearLayout.LayoutParams(-2, dp(18));
                        unreadLp.topMargin = dp(4);
                        unreadLp.gravity = Gravity.END;
                        rightCol.addView(unreadView, unreadLp);
                    }
                    ViewGroup.MarginLayoutParams rightLp = new LinearLayout.LayoutParams(-2, -2);
                    rightLp.setMarginStart(dp(8));
                    row.addView(rightCol, rightLp);
                    row.setLayoutParams(buildParams(6));
                    card.addView(row);
                }
                card.addView(buildActionLink("Все чаты →", new CardAction(this, (byte) 2)));
                break;
            case "devices":
                card.addView(buildSectionTitle("Мои устройства"));
                // Entries flagged "me" are skipped. shown counts only the rows actually drawn, so
                // it alone decides whether the empty hint appears.
                JSONArray devs = state.optJSONArray("devices");
                int deviceCount = devs != null ? devs.length() : 0;
                int shown = 0;
                int i = 0;
                while (i < deviceCount) {
                    JSONObject d = devs != null ? devs.optJSONObject(i) : null;
                    if (d != null && !d.optBoolean("me")) {
                        shown++;
                        ArrayList parts = new ArrayList();
                        // A reachable device lists its route (relay when the path mentions it) and
                        // its round-trip time cut to an integer: rtt_ms 12.7 becomes "12 мс", and
                        // 0 or missing omits it. An unreachable device gets only the offline text.
                        if (d.optBoolean("ok")) {
                            String pathStr = d.optString("path");
                            parts.add((StringUtils.contains(pathStr, "relay", true)) ? "через relay" : "напрямую");
                            double rtt = d.optDouble("rtt_ms", 0.0);
                            if (rtt > 0.0) {
                                int rttInt = (int) rtt;
                                parts.add(rttInt + " мс");
                            }
                        } else {
                            parts.add("не на связи");
                        }
                        // Battery is added only when the key holds a non-null value; isNull is
                        // also true when the key is missing.
                        if (!d.isNull("battery")) {
                            int bat = d.optInt("battery");
                            String charge = d.optBoolean("charging") ? ", заряжается" : "";
                            parts.add(bat + "%" + charge);
                        }
                        // Free space is listed only when the device reports a positive total.
                        if (d.optLong("total") > 0) {
                            long freeVal = d.optLong("free");
                            parts.add("свободно " + TaskUtils.formatSize(freeVal));
                        }
                        String devName = d.optString("name");
                        boolean isOk = d.optBoolean("ok");
                        String separator = " · ";
                        // Parts are joined with a middle-dot separator, for example "напрямую · 12
                        // мс · 80%, заряжается".
                        String partsText = CollectionUtils.joinToString(parts, separator, null, null, null, 62);
                        card.addView(buildRow(devName, partsText, isOk));
                    }
                    i++;
                }
                if (shown == 0) {
                    card.addView(buildHint("других устройств нет"));
                }
                card.addView(buildActionLink("Обзор устройств →", new CardAction(this, (byte) 4)));
                break;
            case "cloud":
                JSONObject cloud = state.optJSONObject("cloud");
                // An absent cloud object becomes an empty one, so every later read falls back to 0
                // or null without separate null checks.
                if (cloud == null) {
                    cloud = new JSONObject();
                }
                long total = cloud.optLong("total");
                long free = cloud.optLong("free");
                card.addView(buildSectionTitle("Облако"));
                // A non-positive total skips the usage line, the bar and the node list, but recent
                // files are still read below.
                if (total <= 0) {
                    card.addView(buildHint("нет устройства хранения на связи"));
                } else {
                    long used = total - free;
                    String usedStr = TaskUtils.formatSize(used);
                    String totalStr = TaskUtils.formatSize(total);
                    String freeStr = TaskUtils.formatSize(free);
                    String leftText = ProtocolUtils.concatThree(usedStr, " занято из ", totalStr);
                    String rightText = freeStr + " свободно";
                    LinearLayout usageRow = new LinearLayout(this.activity);
                    usageRow.setOrientation(0);
                    usageRow.setGravity(80);
                    TextView leftLabel = buildText(leftText, 15.0f, colorTextPrimary, true);
                    usageRow.addView(leftLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    TextView rightLabel = buildText(rightText, 13.0f, colorPrimary, true);
                    usageRow.addView(rightLabel);
                    usageRow.setLayoutParams(buildParams(8));
                    card.addView(usageRow);
                    // Integer percent, truncated: total 1000 and free 250 give used 750 and
                    // usedPct 75, so the bar weights are 75 and 25.
                    int usedPct = (int) (used * 100L / total);
                    LinearLayout progressBar = new LinearLayout(this.activity);
                    progressBar.setOrientation(0);
                    GradientDrawable barBg = new GradientDrawable();
                    barBg.setColor(colorSurfaceMuted);
                    barBg.setCornerRadius((float) dp(4));
                    progressBar.setBackground(barBg);
                    // Clipping to the outline keeps the square fill views inside the bar's rounded
                    // corners.
                    progressBar.setClipToOutline(true);
                    // Used and free parts share the bar by weight, clamped to 0..100.
                    View usedFill = new View(this.activity);
                    usedFill.setBackgroundColor(colorPrimary);
                    progressBar.addView(usedFill, new LinearLayout.LayoutParams(0, -1, RangeUtils.coerceIn(usedPct, 0, 100)));
                    View freeFill = new View(this.activity);
                    // The free part has no background of its own, so the muted bar background
                    // shows through. If free exceeds total, usedPct is negative and clamps to 0,
                    // which leaves the bar fully free.
                    progressBar.addView(freeFill, new LinearLayout.LayoutParams(0, -1, 100 - RangeUtils.coerceIn(usedPct, 0, 100)));
                    LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(-1, dp(8));
                    barLp.topMargin = dp(8);
                    barLp.bottomMargin = dp(4);
                    progressBar.setLayoutParams(barLp);
                    card.addView(progressBar);
                    JSONArray nodes = cloud.optJSONArray("nodes");
                    int nodeCount = nodes != null ? nodes.length() : 0;
                    for (int i2 = 0; i2 < nodeCount; i2++) {
                        JSONObject node = nodes != null ? nodes.optJSONObject(i2) : null;
                        if (node != null) {
                            String nodeInfo;
                            // A node shows free space only with a positive node total and an
                            // unknown label otherwise; its dot color follows the node's online
                            // flag.
                            if (node.optLong("total") > 0) {
                                long nodeFree = node.optLong("free");
                                String freeNodeStr = TaskUtils.formatSize(nodeFree);
                                nodeInfo = "свободно " + freeNodeStr;
                            } else {
                                nodeInfo = "не известно";
                            }
                            String nodeName = node.optString("name");
                            boolean online = node.optBoolean("online");
                            card.addView(buildRow(nodeName, nodeInfo, online));
                        }
                    }
                }
                // Recent files are listed whenever present, regardless of the total check above.
                JSONArray recentCloud = cloud.optJSONArray("recent");
                if (recentCloud != null && recentCloud.length() > 0) {
                    card.addView(buildDivider());
                    card.addView(buildSectionTitle("Последнее"));
                    int rc = recentCloud.length();
                    for (int idx = 0; idx < rc; idx++) {
                        JSONObject item = recentCloud.optJSONObject(idx);
                        if (item == null) continue;
                        String fileName = item.optString("name");
                        String cat = item.optString("cat");
                        // Category keys missing from categoryLabels fall back to the generic file
                        // label.
                        String catLabel = (String) categoryLabels.get(cat);
                        if (catLabel == null) catLabel = "Файл";
                        long size = item.optLong("size");
                        String sizeStr = TaskUtils.formatSize(size);
                        String ago = TaskUtils.formatRelativeTime(item.optLong("at"));
                        String info = catLabel + " · " + sizeStr + " · " + ago;
                        LinearLayout fileCol = new LinearLayout(this.activity);
                        fileCol.setOrientation(1);
                        TextView fileTitle = buildLine(fileName, 14.0f, colorTextPrimary, true);
                        fileCol.addView(fileTitle);
                        TextView fileInfo = buildLine(info, 12.0f, colorTextSecondary, false);
                        fileCol.addView(fileInfo);
                        fileCol.setLayoutParams(buildParams(8));
                        card.addView(fileCol);
                    }
                }
                card.addView(buildActionLink("Открыть Облако →", new CardAction(this, (byte) 3)));
                break;
            case "terminal":
                card.addView(buildSectionTitle("Сессии"));
                JSONObject termObj = state.optJSONObject("terminal");
                JSONArray sessions = termObj != null ? termObj.optJSONArray("sessions") : null;
                // With no sessions, the hint is shown, the loop draws nothing and the terminal
                // link is still added.
                if (sessions == null || sessions.length() == 0) {
                    card.addView(buildHint("нет сессий"));
                }
                int sc = sessions != null ? sessions.length() : 0;
                for (int idx = 0; idx < sc; idx++) {
                    JSONObject sess = sessions != null ? sessions.optJSONObject(idx) : null;
                    if (sess == null) continue;
                    String proto = sess.optString("proto");
                    String protoUpper = proto.toUpperCase(Locale.ROOT);
                    String dir = sess.optString("dir");
                    // Only a dir of exactly "in" means inbound; any other value, including a
                    // missing one read as "", is shown as outgoing.
                    String dirText = TaskUtils.equal(dir, "in") ? "к этому устройству" : "отсюда";
                    String name = sess.optString("name");
                    long since = sess.optLong("since");
                    String timeAgo = TaskUtils.formatRelativeTime(since);
                    String line1 = ProtocolUtils.concatThree(protoUpper, " · ", name);
                    String line2 = ProtocolUtils.concatThree(dirText, " · ", timeAgo);
                    // Session rows always pass online true, so their dot always uses the online
                    // color.
                    card.addView(buildRow(line1, line2, true));
                }
                card.addView(buildActionLink("Открыть Терминал →", new CardAction(this, (byte) 5)));
                break;
        }
        return card;
    }

    /**
     * Cancels any queued dismissTask first, then clears popup before dismissing so a repeat call
     * returns early. Any exception thrown by dismiss is swallowed, so closing never passes a
     * failure on.
     */
    public final void dismissPopup() {
        this.mainHandler.removeCallbacks(this.dismissTask);
        PopupWindow p = this.popup;
        if (p == null) return;
        this.popup = null;
        try {
            p.dismiss();
        } catch (Throwable ignored) {
            // ignore
        }
    }

    /**
     * Converts dp to pixels with the current density and truncates toward zero: 14dp at density
     * 2.75 is 38.5, giving 38 px.
     */
    public final int dp(int dp) {
        return (int) (((float) dp) * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Single-line text ellipsized at the end, used wherever long names or addresses must not wrap.
     */
    public final TextView buildLine(String text, float sp, int color, boolean bold) {
        TextView tv = buildText(text, sp, color, bold);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    /**
     * Italic, secondary-colored placeholder for empty sections, with a 6dp top margin.
     */
    public final TextView buildHint(String text) {
        TextView tv = buildText(text, 14.0f, colorTextSecondary, false);
        tv.setTypeface(tv.getTypeface(), Typeface.ITALIC);
        tv.setLayoutParams(buildParams(6));
        return tv;
    }

    /**
     * Full-width (-1), wrap-height (-2) params whose top margin, given in dp, spaces the stacked
     * card children.
     */
    public final LinearLayout.LayoutParams buildParams(int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = dp(topMarginDp);
        return lp;
    }

    /**
     * A 1dp full-width rule with 10dp above and 2dp below, separating the sub-blocks of a card.
     */
    public final View buildDivider() {
        View divider = new View(activity);
        divider.setBackgroundColor(colorDivider);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(1));
        lp.topMargin = dp(10);
        lp.bottomMargin = dp(2);
        divider.setLayoutParams(lp);
        return divider;
    }

    /**
     * Status row: an 8dp dot colored by online, the name filling whatever width the meta text
     * leaves, and the meta at the end. Both texts are single-line and ellipsized.
     */
    public final LinearLayout buildRow(String name, String meta, boolean online) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        View dot = new View(activity);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(online ? colorOnline : colorOffline);
        dot.setBackground(dotDrawable);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(8), dp(8));
        dotLp.setMarginEnd(dp(10));
        row.addView(dot, dotLp);
        int statusColor = colorTextPrimary;
        row.addView(buildLine(name, 14.0f, statusColor, false), new LinearLayout.LayoutParams(0, -2, 1.0f));
        int metaColor = colorTextSecondary;
        TextView metaView = buildLine(meta, 12.0f, metaColor, false);
        ViewGroup.MarginLayoutParams metaLp = new LinearLayout.LayoutParams(-2, -2);
        metaLp.setMarginStart(dp(8));
        row.addView(metaView, metaLp);
        row.setLayoutParams(buildParams(8));
        return row;
    }

    /**
     * Small uppercase medium-weight heading with slight letter spacing and a 4dp top margin;
     * Locale.ROOT keeps the case mapping language-neutral.
     */
    public final TextView buildSectionTitle(String text) {
        String upper = text.toUpperCase(Locale.ROOT);
        TextView tv = buildText(upper, 11.0f, colorTextSecondary, true);
        tv.setLetterSpacing(0.04f);
        tv.setLayoutParams(buildParams(4));
        return tv;
    }

    /**
     * Base factory for all text. Bold selects the sans-serif-medium family rather than a true bold
     * style, and setTextSize treats the size as sp.
     */
    public final TextView buildText(String text, float sp, int color, boolean bold) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        if (bold) tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        return tv;
    }

    /**
     * Tappable, accent-colored label with a 44dp minimum height; a click goes through
     * ZoomClickListener to the given action.
     */
    public final TextView buildActionLink(String label, Block onClick) {
        TextView link = buildText(label, 14.0f, colorPrimary, true);
        link.setMinHeight(dp(44));
        link.setGravity(16);
        link.setClickable(true);
        link.setFocusable(true);
        link.setOnClickListener(new ZoomClickListener(this, onClick, (byte) 2));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.topMargin = dp(2);
        link.setLayoutParams(lp);
        return link;
    }
}
