/*
 * Dispatches work posted to the main activity: each instance carries an action code, the activity
 * and a string payload, and run() chooses by code. It can drop a pending tab key, parse the
 * payload as a JSON message, report a missing reply for a snapshot hash, or open a web address in
 * a new tab. The JSON path tests the message's type, and often its kind, in a fixed series of
 * blocks. Many blocks return once they have handled the message, but others fall through, so one
 * lock message updates lock state, the pending flag and the history and bookmark stores in turn.
 * Most messages end by being forwarded unchanged to the add-on port when it is connected. The
 * handler reads and writes activity fields directly (pendingPrompt, stealthAskNonce, tabsRefresher,
 * componentBar), so the order of the blocks matters.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;
import dev.syrovo.RouteGlyphView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.geckoview.WebExtension;

/**
 * All three fields are final and set once in the constructor, so one instance performs exactly one
 * action when it runs.
 */
public final class MessageHandler implements Runnable {
    /**
     * Codes 0, 1 and 2 pick fixed actions in run(); any other value takes the open-a-web-address
     * path.
     */
    public final byte action;
    public final MainActivity activity;
    /**
     * Its meaning depends on action: a key for faviconFetches, JSON message text, a snapshot hash, or
     * an address to open.
     */
    public final String payload;

    public MessageHandler(MainActivity activity, String payload, byte action) {
        this.action = action;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Handles a JSON message through a chain of type checks. A block that ends in return stops the
     * chain; the others let the message go on to later checks and to the forwarding at the end.
     * Exceptions, including the checked ones thrown by JSONObject.put, leave through rethrow.
     */
    private final void handleMessage() {
        try {
            MainActivity activity = this.activity;
            String str = this.payload;
            JSONObject msg;
            try {
                // Any parse failure becomes null, and the null check below then drops the message
                // with no error reported.
                msg = new JSONObject(str);
            } catch (Throwable e) {
                msg = null;
            }
            if (msg == null) {
                return;
            }
            // A proxy message updates the route state and the route glyph. It has no return, so it
            // also reaches the forwarding at the end.
            if (TaskUtils.equal(msg.optString("type"), "proxy")) {
                // Both values are kept on the activity. A missing routed flag reads as false, and
                // a missing via_name reads as an empty string.
                activity.routed = msg.optBoolean("routed");
                activity.routeDeviceName = msg.optString("via_name");
                String mode = msg.optString("mode");
                // When no mode is sent, one is derived from the routed flag: routed true gives
                // "device" and false gives "direct".
                if (mode.length() == 0) {
                    mode = activity.routed ? "device" : "direct";
                }
                AddressBarView addressBarView = activity.bars;
                String description;
                // Only the "device" mode puts the via name into the text. Every other mode,
                // including any unknown value, gets the fixed direct-route text.
                if (mode.equals("device")) {
                    description = ProtocolUtils.concatThree("\u041c\u0430\u0440\u0448\u0440\u0443\u0442: \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0447\u0435\u0440\u0435\u0437 \u00ab",
                            activity.routeDeviceName,
                            "\u00bb. \u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0432\u044b\u0431\u0440\u0430\u0442\u044c");
                } else {
                    description = "\u041c\u0430\u0440\u0448\u0440\u0443\u0442: \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u043d\u0430\u043f\u0440\u044f\u043c\u0443\u044e. \u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0432\u044b\u0431\u0440\u0430\u0442\u044c";
                }
                // The mode and description are stored on the address bar before the glyph is
                // touched, so they are kept even when no glyph view exists.
                addressBarView.connectionType = mode;
                addressBarView.statusDescription = description;
                RouteGlyphView routeGlyphView = addressBarView.routeGlyph;
                if (routeGlyphView != null) {
                    routeGlyphView.setMode(mode);
                }
                // The accessibility description is set on the glyph's parent rather than the glyph
                // itself. It is skipped when the glyph is null or its parent is not a View.
                View view = addressBarView.routeGlyph;
                ViewParent parent = view != null ? view.getParent() : null;
                View view2 = parent instanceof View ? (View) parent : null;
                if (view2 != null) {
                    view2.setContentDescription(description);
                }
            }
            // A link/lock message acts only when the locked value differs from
            // activity.restricted, so repeating the same state changes nothing except the stealth
            // update below.
            if (TaskUtils.equal(msg.optString("type"), "link") && TaskUtils.equal(msg.optString("kind"), "lock")) {
                boolean locked = msg.optBoolean("locked");
                if (locked != activity.restricted) {
                    activity.restricted = locked;
                    // Locking hands the work to lockDevice. Unlocking undoes the locked UI by hand
                    // in this order: hide the keyboard, leave address editing, show the Gecko
                    // view, clear lockPanelOpen, close the add-on panel when it is ready, then rebind
                    // the current tab.
                    if (locked) {
                        activity.lockDevice();
                    } else {
                        activity.hideKeyboardFromFocus();
                        AddressBarView addressBarView2 = activity.bars;
                        addressBarView2.editing = false;
                        addressBarView2.render();
                        View geckoView = activity.geckoView;
                        // This brings the page back into view after a lock.
                        geckoView.setVisibility(View.VISIBLE);
                        activity.lockPanelOpen = false;
                        if (activity.addonReady) {
                            activity.closeAddonPanel();
                        }
                        activity.bindCurrentTab();
                    }
                    // Locking flushes the tab refresher and then marks it inactive, so no tab set
                    // is processed while locked. Unlocking asks for the tabs again with
                    // sendTabsPull instead.
                    if (locked) {
                        TabSync tabsRefresher = activity.tabsRefresher;
                        tabsRefresher.flush();
                        tabsRefresher.active = false;
                    } else {
                        activity.sendTabsPull();
                    }
                }
                // This runs for every lock message, changed or not. It takes the stealth flag from
                // the message and keeps the current stealthShareLocation value.
                activity.updateStealth(msg.optBoolean("stealth"), activity.stealthShareLocation);
            }
            String type = msg.optString("type");
            if (type != null) {
                // Each of the stealth cases below returns, so a stealth message never reaches the
                // later blocks or the final forwarding except where a case forwards it itself.
                switch (type) {
                    case "stealth": {
                        // The on flag and share_loc flag are applied first, and then the message
                        // is passed on to the add-on port.
                        activity.updateStealth(msg.optBoolean("on"), msg.optBoolean("share_loc"));
                        WebExtension.Port port = activity.addonPort;
                        if (port != null) {
                            port.postMessage(msg);
                        }
                        return;
                    }
                    case "stealth_ask_result": {
                        // Only a failed result for the prompt now pending is handled. A success,
                        // or a result with a different nonce, is ignored.
                        if (!TaskUtils.equal(msg.optString("nonce"), activity.stealthAskNonce) || msg.optBoolean("ok")) {
                            return;
                        }
                        TextView textView = activity.stealthPinStatus;
                        if (textView != null) {
                            String optString = msg.optString("error");
                            // An empty error string is replaced by a fixed localized message, so
                            // the status line never goes blank after a failure.
                            textView.setText(optString.length() == 0 ? "\u041d\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u043b\u043e\u0441\u044c" : optString);
                        }
                        // The button was disabled elsewhere while the PIN was checked. It is
                        // enabled again with its label reset, so the user can retry.
                        Button button = activity.stealthPinButton;
                        if (button != null) {
                            button.setEnabled(true);
                            button.setText("\u0421\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c");
                        }
                        // A wrong PIN clears the entry field. In every failure case focus returns
                        // to the field for a new attempt.
                        if (msg.optBoolean("wrong")) {
                            TextView textView2 = activity.stealthPinInput;
                            if (textView2 != null) {
                                textView2.setText("");
                            }
                        }
                        View textView3 = activity.stealthPinInput;
                        if (textView3 != null) {
                            textView3.requestFocus();
                            return;
                        }
                        return;
                    }
                    case "stealth_ask_done": {
                        // The pending dialog is closed only when the nonce matches the one stored
                        // in stealthAskNonce, so a late reply for an older request cannot close a newer
                        // prompt.
                        if (!TaskUtils.equal(msg.optString("nonce"), activity.stealthAskNonce)) {
                            return;
                        }
                        AlertDialogBase alertDialog = activity.pendingPrompt;
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    case "stealth_ask": {
                        // Kind "device" means the request must be confirmed with that device's
                        // PIN, and the name is then wrapped in the localized quote marks. Any
                        // other kind gets a plain allow/deny dialog.
                        String nonce = msg.optString("nonce");
                        String name = msg.optString("name");
                        boolean pinFromDevice = TaskUtils.equal(msg.optString("kind"), "device");
                        if (pinFromDevice) {
                            name = ProtocolUtils.concatThree("\u00ab", name, "\u00bb");
                        }
                        // A repeat of the request already on screen is dropped, so a duplicate
                        // message does not rebuild the dialog or post the notification again.
                        if (TaskUtils.equal(nonce, activity.stealthAskNonce)) {
                            Dialog shownPrompt = activity.pendingPrompt;
                            if (shownPrompt != null && shownPrompt.isShowing()) {
                                return;
                            }
                        }
                        // Any other prompt still open is dismissed first. pendingPrompt holds only
                        // one dialog, and it is overwritten below.
                        AlertDialogBase alertDialog2 = activity.pendingPrompt;
                        if (alertDialog2 != null) {
                            alertDialog2.dismiss();
                        }
                        // The nonce is kept in stealthAskNonce because the stealth_ask_result and
                        // stealth_ask_done cases compare their nonce against this field.
                        activity.stealthAskNonce = nonce;
                        // The notification id is "stealth-" plus the nonce. A nonce of "42", for
                        // example, gives the id "stealth-42", so each request has one notification
                        // entry.
                        AppHelpers.showMessageNotification(activity, new JSONObject().put("id", "stealth-".concat(nonce))
                                .put("title", "\u0421\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438?")
                                .put("body", name + " \u043f\u0440\u043e\u0441\u0438\u0442 \u0441\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438"));
                        AlertBuilder alertBuilder = new AlertBuilder(activity);
                        AlertParams alertParams = alertBuilder.params;
                        // title
                        alertParams.dialogTitle = Localization.formatString("\u0421\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438?");
                        if (!pinFromDevice) {
                            // message
                            alertParams.message = name + " \u043f\u0440\u043e\u0441\u0438\u0442 \u0441\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438.\n\n\u0420\u0430\u0437\u0440\u0435\u0448\u0430\u0439\u0442\u0435, \u0442\u043e\u043b\u044c\u043a\u043e \u0435\u0441\u043b\u0438 \u0443\u0432\u0435\u0440\u0435\u043d\u044b, \u0447\u0442\u043e \u044d\u0442\u043e \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u043e\u043d(\u0430) \u0438 \u0447\u0442\u043e \u0441\u0435\u0439\u0447\u0430\u0441 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e: \u043f\u043e\u0441\u043b\u0435 \u0441\u043d\u044f\u0442\u0438\u044f \u0440\u0435\u0436\u0438\u043c\u0430 \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435 \u0441\u043d\u043e\u0432\u0430 \u0431\u0443\u0434\u0443\u0442 \u0432\u0438\u0434\u043d\u044b \u043f\u0435\u0440\u0435\u043f\u0438\u0441\u043a\u0430, \u041e\u0431\u043b\u0430\u043a\u043e \u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430.";
                            // Both answers use StealthAnswerListener with the same nonce. The byte
                            // 0 or 1 tells the listener which button was pressed.
                            alertBuilder.positiveButton("\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c", new StealthAnswerListener(activity, nonce, (byte) 0));
                            alertBuilder.negativeButton("\u041d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0430\u0442\u044c", new StealthAnswerListener(activity, nonce, (byte) 1));
                            // cancel listener
                            alertParams.closeListener = new StealthDismissListener(activity, (byte) 0);
                            // The created dialog is stored so a later done message or a new
                            // request can dismiss it.
                            activity.pendingPrompt = alertBuilder.create();
                            return;
                        }
                        // The PIN branch builds its own layout: explanation text, then the PIN
                        // field, then a status line used for errors.
                        EditText editText = new EditText(activity);
                        editText.setHint("PIN \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 " + name);
                        // The PIN field is numeric and masked.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        // The PIN is capped at 12 characters by the length filter, and extra typed
                        // digits are rejected.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        editText.setSingleLine();
                        TextView textView4 = new TextView(activity);
                        textView4.setTextColor(-5036514);
                        LinearLayout linearLayout = new LinearLayout(activity);
                        // The three views stack in the order they are added.
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setPadding(activity.dp(24), activity.dp(8), activity.dp(24), 0);
                        TextView textView5 = new TextView(activity);
                        textView5.setText(name + " \u043f\u0440\u043e\u0441\u0438\u0442 \u0441\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438. \u0412\u0432\u0435\u0434\u0438\u0442\u0435 PIN \u044d\u0442\u043e\u0433\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u2014 \u0442\u043e\u0442, \u0447\u0442\u043e \u0437\u0430\u0434\u0430\u043d \u043d\u0430 \u043d\u0451\u043c.\n\n\u0420\u0430\u0437\u0440\u0435\u0448\u0430\u0439\u0442\u0435, \u0442\u043e\u043b\u044c\u043a\u043e \u0435\u0441\u043b\u0438 \u0443\u0432\u0435\u0440\u0435\u043d\u044b, \u0447\u0442\u043e \u044d\u0442\u043e \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u043e\u043d(\u0430) \u0438 \u0447\u0442\u043e \u0441\u0435\u0439\u0447\u0430\u0441 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e: \u043f\u043e\u0441\u043b\u0435 \u0441\u043d\u044f\u0442\u0438\u044f \u0440\u0435\u0436\u0438\u043c\u0430 \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435 \u0441\u043d\u043e\u0432\u0430 \u0431\u0443\u0434\u0443\u0442 \u0432\u0438\u0434\u043d\u044b \u043f\u0435\u0440\u0435\u043f\u0438\u0441\u043a\u0430, \u041e\u0431\u043b\u0430\u043a\u043e \u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430.");
                        linearLayout.addView(textView5);
                        linearLayout.addView(editText);
                        linearLayout.addView(textView4);
                        // custom view
                        alertParams.customView = linearLayout;
                        // The positive button gets no listener here. Its click handler is attached
                        // to the real button after create, below.
                        alertBuilder.positiveButton("\u0421\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c", null);
                        // The deny button uses listener code 2 and the dismiss listener uses code
                        // 1, which keeps these apart from the plain dialog's codes.
                        alertBuilder.negativeButton("\u041d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0430\u0442\u044c", new StealthAnswerListener(activity, nonce, (byte) 2));
                        alertParams.closeListener = new StealthDismissListener(activity, (byte) 1);
                        AlertDialog alertDialog3 = alertBuilder.create();
                        // the dialog's positive button
                        Button positiveButton = alertDialog3.controller.positiveButton;
                        // The PIN check gets the field, the status line, the button itself and the
                        // nonce, so it can read the PIN and update the dialog in place.
                        positiveButton.setOnClickListener(new PinSubmitListener(editText, textView4, positiveButton, nonce));
                        activity.pendingPrompt = alertDialog3;
                        // These three views are kept on the activity so a failed
                        // stealth_ask_result can write the error, re-enable the button and clear
                        // the field.
                        activity.stealthPinInput = editText;
                        activity.stealthPinStatus = textView4;
                        activity.stealthPinButton = positiveButton;
                        editText.requestFocus();
                        return;
                    }
                    case "stealth_exit": {
                        // Any route other than "closed" opens the add-on's exit page. For "closed"
                        // the panel is shut and an information dialog with a single acknowledge
                        // button is built instead.
                        if (!TaskUtils.equal(msg.optString("route"), "closed")) {
                            activity.openAddonPanel("stealth.html?mode=page#exit", "\u0421\u043d\u044f\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0438");
                        } else {
                            activity.closeAddonPanel();
                            AlertBuilder alertBuilder2 = new AlertBuilder(activity);
                            alertBuilder2.params.dialogTitle = Localization.formatString("\u0412\u0440\u0435\u043c\u044f \u0432\u044b\u0448\u043b\u043e");
                            alertBuilder2.params.message = Localization.formatString("\u0427\u0442\u043e\u0431\u044b \u0441\u043d\u043e\u0432\u0430 \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u0421\u0435\u043c\u044c\u0451\u0439, \u043d\u0430\u0431\u0435\u0440\u0438\u0442\u0435 \u0432 \u0441\u0442\u0440\u043e\u043a\u0435 \u0430\u0434\u0440\u0435\u0441\u0430 pin \u0438 \u0441\u0432\u043e\u0439 PIN.");
                            alertBuilder2.positiveButton("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", null);
                            alertBuilder2.create();
                        }
                        // The exit message is forwarded in both cases after the local UI is
                        // handled.
                        WebExtension.Port port2 = activity.addonPort;
                        if (port2 != null) {
                            port2.postMessage(msg);
                        }
                        return;
                    }
                    default:
                        break;
                }
            }
            // A tabs/set message does three things in order: it may replace blank open tabs with
            // the saved set, it refreshes the tab refresher's snapshot, and it copies snapshots
            // and titles onto matching open tabs. It always returns afterwards.
            if (TaskUtils.equal(msg.optString("type"), "tabs") && TaskUtils.equal(msg.optString("kind"), "set")) {
                restoreTabs: {
                    // Saved tabs are never opened while the device is restricted or in stealth
                    // mode. The refresher and snapshot steps below still run.
                    if (!activity.restricted && !activity.stealthMode) {
                        JSONObject optJSONObject = msg.optJSONObject("set");
                        JSONArray jSONArray;
                        // A missing set object or tabs array counts as an empty array, so the
                        // loops below simply find nothing.
                        if (optJSONObject == null || (jSONArray = optJSONObject.optJSONArray("tabs")) == null) {
                            jSONArray = new JSONArray();
                        }
                        ArrayList arrayList = activity.tabs;
                        // With no open tabs the whole restore step is skipped, so restoring only
                        // ever replaces existing placeholder tabs.
                        if (!arrayList.isEmpty()) {
                            // Saved tabs replace the open ones only while these are all blank or home pages
                            int tabCount = arrayList.size();
                            int tabIndex = 0;
                            while (tabIndex < tabCount) {
                                Tab openTab = (Tab) arrayList.get(tabIndex);
                                tabIndex++;
                                // One open tab that is loading, or that shows a real page (not
                                // empty, not about:blank, not a home page), is enough to skip the
                                // restore. This keeps the user's current browsing.
                                if (openTab.loading || openTab.url.length() != 0 && (!openTab.url.equals("about:blank") && !activity.isHomePage(openTab.url))) {
                                    break restoreTabs;
                                }
                            }
                            // This step collects the entries of the saved array that are JSON
                            // objects; any other item is skipped.
                            IndexRange range = IntRanges.until(0, jSONArray.length());
                            ArrayList arrayList3 = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                IndexIterator indices = (IndexIterator) iterator;
                                if (!indices.hasNext) {
                                    break;
                                }
                                JSONObject optJSONObject2 = jSONArray.optJSONObject(indices.nextInt());
                                if (optJSONObject2 != null) {
                                    arrayList3.add(optJSONObject2);
                                }
                            }
                            ArrayList arrayList4 = new ArrayList<>();
                            int entryCount = arrayList3.size();
                            int entryIndex = 0;
                            while (entryIndex < entryCount) {
                                Object next = arrayList3.get(entryIndex);
                                entryIndex++;
                                JSONObject jSONObject = (JSONObject) next;
                                String url2 = activity.resolveAmanatUrl(jSONObject.optString("url"));
                                // A saved entry is kept only if it is not private and its resolved
                                // URL is non-empty, not about:blank and not a my-devices page. A
                                // missing type counts as "normal".
                                if (!TaskUtils.equal(jSONObject.optString("type", "normal"), "private") && url2.length() > 0
                                        && !url2.equals("about:blank") && !activity.isMyDevices(url2)) {
                                    arrayList4.add(next);
                                }
                            }
                            openSavedTabs: {
                                // The do-while stops at the first kept entry that is not a home
                                // page. If every kept entry resolves to a home page, the loop runs
                                // out and the restore is skipped. For example, saved home plus
                                // article goes on to restore both, while saved home alone restores
                                // nothing.
                                if (!arrayList4.isEmpty()) {
                                    // Nothing to restore if every saved tab is a home page
                                    int savedCount = arrayList4.size();
                                    int savedIndex = 0;
                                    String savedUrl;
                                    do {
                                        if (savedIndex >= savedCount) {
                                            break openSavedTabs;
                                        }
                                        Object saved = arrayList4.get(savedIndex);
                                        savedIndex++;
                                        savedUrl = ((JSONObject) saved).optString("url");
                                    } while (activity.isHomePage(activity.resolveAmanatUrl(savedUrl)));
                                    // The current open tabs are captured before the saved ones are
                                    // opened, so exactly the old tabs are closed afterwards.
                                    Iterable oldTabs = ListHelpers.toList(arrayList);
                                    int restoreCount = arrayList4.size();
                                    int restoreIndex = 0;
                                    Tab tab = null;
                                    while (restoreIndex < restoreCount) {
                                        JSONObject jSONObject2 = (JSONObject) arrayList4.get(restoreIndex);
                                        restoreIndex++;
                                        String url3 = activity.resolveAmanatUrl(jSONObject2.optString("url"));
                                        Tab openedTab = MainActivity.openTab(activity, url3, false, false, 8);
                                        // URL and title are set from the saved entry right after
                                        // opening, and restored is set to false on each new tab.
                                        openedTab.url = url3;
                                        openedTab.title = jSONObject2.optString("title");
                                        openedTab.restored = false;
                                        // When several entries are marked selected, the last one
                                        // wins.
                                        if (jSONObject2.optBoolean("selected")) {
                                            tab = openedTab;
                                        }
                                    }
                                    // The selected tab is shown, or the last of the tab list when
                                    // none was selected. Showing happens before the old tabs are
                                    // closed, so a tab is always in view.
                                    activity.showTab(tab == null ? (Tab) ListHelpers.last(arrayList) : tab);
                                    for (Tab oldTab : (Iterable<Tab>) oldTabs) {
                                        activity.closeTab(oldTab);
                                    }
                                    View view3 = activity.tabsPanel;
                                    // The tab list is redrawn only when its panel is on screen.
                                    if (view3.getVisibility() == View.VISIBLE) {
                                        activity.renderTabs();
                                    }
                                }
                            }
                        }
                    }
                }
                // This step runs whether or not tabs were restored. changed is reset first, and
                // while restricted nothing else in the refresher changes here.
                TabSync tabSync = activity.tabsRefresher;
                boolean restricted = activity.restricted;
                TabSetSource tabSetSource = tabSync.provider;
                tabSync.changed = false;
                if (!restricted) {
                    try {
                        JSONObject optJSONObject3 = msg.optJSONObject("set");
                        JSONArray jSONArray2;
                        if (optJSONObject3 == null || (jSONArray2 = optJSONObject3.optJSONArray("tabs")) == null) {
                            jSONArray2 = new JSONArray();
                        }
                        // The saved array is merged with the list loaded from the refresher's
                        // provider. On success the refresher becomes active and is flushed.
                        tabSync.snapshot = TaskUtils.parseTabs(jSONArray2, tabSetSource.load());
                        tabSync.active = true;
                        tabSync.flush();
                    } catch (Exception e) {
                        Log.w("amanat", "\u0441\u0432\u043e\u0439 \u043d\u0430\u0431\u043e\u0440 \u0432\u043a\u043b\u0430\u0434\u043e\u043a \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u0442: " + e.getMessage());
                        TabList tabList;
                        try {
                            tabList = tabSetSource.load();
                        } catch (Throwable th) {
                            tabList = null;
                        }
                        tabSync.snapshot = tabList;
                        tabSync.active = tabList != null;
                    }
                }
                // Saved entries and open tabs are paired by position only up to the shorter
                // length. With 3 saved entries and 2 open tabs, indices 0 and 1 are compared.
                if (!activity.restricted) {
                    JSONObject optJSONObject4 = msg.optJSONObject("set");
                    JSONArray jSONArray3;
                    if (optJSONObject4 == null || (jSONArray3 = optJSONObject4.optJSONArray("tabs")) == null) {
                        jSONArray3 = new JSONArray();
                    }
                    int length = jSONArray3.length();
                    ArrayList arrayList7 = activity.tabs;
                    int min = Math.min(length, arrayList7.size());
                    int i3 = 0;
                    while (i3 < min) {
                        JSONObject optJSONObject5 = jSONArray3.optJSONObject(i3);
                        if (optJSONObject5 != null) {
                            Tab tab3 = (Tab) arrayList7.get(i3);
                            // A pair counts only when the open tab's internal URL equals the saved
                            // URL exactly. Mismatched positions are left untouched.
                            if (activity.toInternalUrl(tab3.url).equals(optJSONObject5.optString("url"))) {
                                JSONObject optJSONObject6 = optJSONObject5.optJSONObject("snapshot");
                                if (optJSONObject6 != null) {
                                    String optString3 = optJSONObject6.optString("hash");
                                    // A snapshot without a non-empty hash is stored as null, so a
                                    // tab never keeps a snapshot it cannot name.
                                    if (optString3.length() <= 0) {
                                        optJSONObject6 = null;
                                    }
                                }
                                tab3.snapshot = optJSONObject6;
                                // The saved title is used only when the tab has none, so a title
                                // the page has already set is kept.
                                if (tab3.title.length() == 0) {
                                    tab3.title = optJSONObject5.optString("title");
                                }
                            }
                        }
                        i3++;
                    }
                    TabSync tabSync2 = activity.tabsRefresher;
                    // While the refresher is active, the native side is asked for tab sets for
                    // "enter", and the current tab's id, when present, is tracked.
                    if (tabSync2.active) {
                        Native.send(new JSONObject().put("type", "tabs_sets").put("for", "enter").toString());
                        Tab tab4 = activity.currentTab;
                        if (tab4 != null) {
                            tabSync2.track(tab4.id);
                        }
                    }
                }
                return;
            }
            // Other tabs kinds are passed on. Snapshot replies also go to deliverShot,
            // which is the same path run() uses with action code 2.
            if (TaskUtils.equal(msg.optString("type"), "tabs")) {
                if (TaskUtils.equal(msg.optString("kind"), "snapshot")) {
                    activity.deliverShot(msg);
                }
                if (TaskUtils.equal(msg.optString("kind"), "sets")) {
                    TaskUtils.equal(msg.optString("for"), "enter");
                }
                WebExtension.Port port3 = activity.addonPort;
                if (port3 != null) {
                    port3.postMessage(msg);
                }
                return;
            }
            // A link/state device list replaces the id-to-name map in full. The clear comes first,
            // so devices no longer listed disappear. Without a devices array the map is left as it
            // was.
            if (TaskUtils.equal(msg.optString("type"), "link") && TaskUtils.equal(msg.optString("kind"), "state")) {
                JSONArray optJSONArray = msg.optJSONArray("devices");
                if (optJSONArray != null) {
                    activity.deviceNames.clear();
                    int length2 = optJSONArray.length();
                    int i4 = 0;
                    while (i4 < length2) {
                        JSONObject optJSONObject7 = optJSONArray.optJSONObject(i4);
                        // Entries that are not objects are skipped. A repeated id keeps the name
                        // listed last.
                        if (optJSONObject7 != null) {
                            activity.deviceNames.put(optJSONObject7.optString("id"), optJSONObject7.optString("name"));
                        }
                        i4++;
                    }
                }
            }
            // The path is turned into a content URI through FileProvider under the package name
            // plus ".files", and the file is opened through a chooser.
            if (TaskUtils.equal(msg.optString("type"), "open_path")) {
                String path = msg.optString("path");
                String mime = msg.optString("mime");
                boolean failed;
                try {
                    Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(path));
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uriForFile, mime.length() == 0 ? "application/octet-stream" : mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(viewIntent, "\u041e\u0442\u043a\u0440\u044b\u0442\u044c"));
                    failed = false;
                } catch (Throwable th2) {
                    failed = true;
                }
                if (failed) {
                    activity.showToast(Localization.formatString("\u041d\u0435\u0442 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u0434\u043b\u044f \u044d\u0442\u043e\u0433\u043e \u0444\u0430\u0439\u043b\u0430"));
                }
                return;
            }
            if (TaskUtils.equal(msg.optString("type"), "comm_file_play")) {
                ActionHandler actionHandler = new ActionHandler(activity, (byte) 12);
                // Playback is posted to the main-thread handler rather than run inline, with the
                // message and a new ActionHandler passed along.
                MainThread.handler.post(new CommPlayRunnable(msg, actionHandler, (byte) 23));
                return;
            }
            // Only an incoming call in the ringing state posts RingingListener. There is no
            // return, so the message still reaches the later blocks and the forwarding.
            if (TaskUtils.equal(msg.optString("type"), "call") && TaskUtils.equal(msg.optString("state"), "ringing") && !msg.optBoolean("out")) {
                activity.mainHandler.post(new RingingListener(activity, (byte) 7));
            }
            boolean isTitlebar = TaskUtils.equal(msg.optString("type"), "titlebar");
            // The unread count starts at -1, meaning no earlier page info. Outside the titlebar
            // branch it stays -1, which the badges branch relies on.
            int previousUnread = -1;
            if (isTitlebar) {
                JSONObject jSONObject3 = activity.pageInfo;
                if (jSONObject3 != null) {
                    JSONObject optJSONObject8 = jSONObject3.optJSONObject("comm");
                    if (optJSONObject8 != null) {
                        // The previous unread count is read before pageInfo is replaced, so it can
                        // be compared with the new count below.
                        previousUnread = optJSONObject8.optInt("unread");
                    }
                }
                activity.pageInfo = msg;
                CardBuilder cardBuilder = activity.componentCard;
                if (cardBuilder != null) {
                    ComponentBar bar = activity.componentBar;
                    LinearLayout linearLayout2 = bar.tileRow;
                    TabInfo currentTabInfo = activity.currentTabInfo();
                    PopupWindow popupWindow = cardBuilder.popup;
                    // An open card is rebuilt in place from the new message and repositioned under
                    // the content layout. Height -2 is WRAP_CONTENT, so the popup fits the new
                    // card.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        ViewGroup viewGroup = cardBuilder.container;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                            viewGroup.addView(cardBuilder.buildCard(cardBuilder.status, msg, currentTabInfo));
                            try {
                                popupWindow.update(linearLayout2, cardBuilder.dp(10), cardBuilder.dp(6), popupWindow.getWidth(), -2);
                            } catch (Throwable th3) {
                                // the popup may already be detached
                            }
                        }
                    }
                    JSONObject optJSONObject9 = msg.optJSONObject("comm");
                    int unread = optJSONObject9 != null ? optJSONObject9.optInt("unread") : 0;
                    boolean commOpen = activity.isScreenOpen() && TaskUtils.equal(activity.currentScreen, "comm");
                    // The comm card pops up only when the unread count rose from a known value,
                    // the UI is visible, the comm screen is not open and the device is not
                    // restricted. Unread 2 then 3 shows it; the first titlebar message (previous
                    // -1) never does.
                    if (previousUnread >= 0 && unread > previousUnread && Native.INSTANCE.getUiVisible() && !commOpen && !activity.restricted) {
                        activity.showComponentCard("comm", true);
                    }
                }
                return;
            }
            if (TaskUtils.equal(msg.optString("type"), "badges")) {
                ComponentBar bar2 = activity.componentBar;
                if (bar2 != null) {
                    bar2.setBadge(msg.optInt("comm"), "comm");
                    // The update flag becomes 0 or 1, which is used both as a flag and as a count
                    // subtracted from the devices badge below.
                    int updateAvailable = msg.optBoolean("update") ? 1 : 0;
                    ComponentBar bar3 = activity.componentBar;
                    String versionText = bar3.version;
                    TextView textView6 = bar3.versionLabel;
                    if (textView6 != null) {
                        // With an update available, the version label gets the "● " prefix and the
                        // highlight colour. Otherwise the normal colour is used and the progress
                        // is reset to -1.
                        textView6.setText(updateAvailable != 0 ? ProtocolUtils.concatStrings("\u25cf ", versionText) : versionText);
                        textView6.setTextColor(updateAvailable != 0 ? ComponentBar.colorHighlight : ComponentBar.colorNormal);
                        if (updateAvailable == 0) {
                            bar3.setProgress(-1);
                        }
                        // The devices tile's tag holds the view whose accessibility text is
                        // rebuilt: devices text, then the localized version word and label, plus
                        // an update note when one is available.
                        View frameLayout2 = (FrameLayout) bar3.tilesByKey.get("devices");
                        Object tag = frameLayout2 != null ? frameLayout2.getTag() : null;
                        View view4 = tag instanceof View ? (View) tag : null;
                        if (view4 != null) {
                            String devicesText = (String) bar3.labelsByKey.get("devices");
                            String str8 = devicesText == null ? "" : devicesText;
                            String formatString = Localization.formatString("\u0432\u0435\u0440\u0441\u0438\u044f");
                            String concat = updateAvailable != 0
                                    ? ", ".concat(Localization.formatString("\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f"))
                                    : "";
                            view4.setContentDescription(new StringBuilder(str8).append(", ").append(formatString)
                                    .append(" ").append(versionText).append(concat).toString());
                        }
                    }
                    ComponentBar bar4 = activity.componentBar;
                    // The update is counted inside the devices figure, so one is taken off and the
                    // result clamped at 0. Devices 3 with an update gives 2; devices 0 with an
                    // update gives -1, shown as 0.
                    int optInt3 = msg.optInt("devices") - updateAvailable;
                    bar4.setBadge(optInt3 < 0 ? 0 : optInt3, "devices");
                    ComponentBar bar5 = activity.componentBar;
                    // Without update_pct the progress is set from the unread value, which in this
                    // branch is always -1.
                    bar5.setProgress(msg.has("update_pct") ? msg.optInt("update_pct") : previousUnread);
                    WebExtension.Port port4 = activity.addonPort;
                    if (port4 != null) {
                        port4.postMessage(msg);
                    }
                    return;
                }
            }
            if (TaskUtils.equal(msg.optString("type"), "update")) {
                String optString8 = msg.optString("status");
                updateStatus: {
                    if (optString8 != null) {
                        // The case values are string hash codes. Each case checks the exact word
                        // with equals before acting, so an unknown status does nothing beyond the
                        // forwarding below.
                        switch (optString8.hashCode()) {
                            case -1211129254: {
                                if (!optString8.equals("downloading") || activity.componentBar == null) {
                                    break updateStatus;
                                }
                                long optLong = msg.optLong("size");
                                ComponentBar bar6 = activity.componentBar;
                                // Progress is got×100/size with long arithmetic. Got 512 of size
                                // 2048 gives 25. A size of 0 or below gives 0 instead of dividing
                                // by zero.
                                bar6.setProgress(optLong > 0L ? (int) (msg.optLong("got") * 100L / optLong) : 0);
                                break updateStatus;
                            }
                            case -1109880953:
                                optString8.equals("latest");
                                break updateStatus;
                            case -733902135:
                                if (!optString8.equals("available")) {
                                    break updateStatus;
                                }
                                break;
                            case 96784904:
                                // An error is shown only when installPending is set. The flag is
                                // cleared first, so one failed install produces one toast.
                                if (!optString8.equals("error") || !activity.installPending) {
                                    break updateStatus;
                                }
                                activity.installPending = false;
                                activity.showToast("\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435: " + msg.optString("error"));
                                break updateStatus;
                            case 108386723:
                                if (!optString8.equals("ready")) {
                                    break updateStatus;
                                }
                                break;
                            default:
                                break updateStatus;
                        }
                        // "available" or "ready": offer each new version once
                        String latest = msg.optString("latest");
                        String notes = msg.optString("notes");
                        long updateSize = msg.optLong("size");
                        // A version is offered only when it is non-empty, differs from
                        // offeredUpdateVersion and the device is not restricted. Storing it first
                        // prevents the same dialog from appearing again for repeated available or
                        // ready messages.
                        if (latest.length() != 0 && (!latest.equals(activity.offeredUpdateVersion) && !activity.restricted)) {
                            activity.offeredUpdateVersion = latest;
                            // Size is rounded up to whole megabytes: 1,500,000 bytes gives
                            // (1,500,000+1,048,575)/1,048,576 = 2. Exactly 1,048,576 gives 1. No
                            // size shows no figure.
                            String sizeText = updateSize > 0L
                                    ? " (" + (updateSize + 1048575L) / 1048576L + " \u041c\u0411)" : "";
                            AlertBuilder updateBuilder = new AlertBuilder(activity);
                            AlertParams updateParams = updateBuilder.params;
                            updateParams.dialogTitle = "\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0432\u0435\u0440\u0441\u0438\u044f "
                                    .concat(latest);
                            updateParams.message = String.valueOf(notes.length() == 0
                                    ? "\u041d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f Amanat Safar."
                                    : notes) + "\n\n\u0421\u043a\u0430\u0447\u0430\u0442\u044c" + sizeText
                                    + " \u0438 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c? \u0412\u0430\u0448\u0438 \u0434\u0430\u043d\u043d\u044b\u0435 \u043e\u0441\u0442\u0430\u043d\u0443\u0442\u0441\u044f.";
                            updateBuilder.positiveButton("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c",
                                    new UpdateInstallListener(activity, (byte) 1));
                            updateBuilder.negativeButton("\u041f\u043e\u0437\u0436\u0435", null);
                            updateBuilder.create();
                        }
                    }
                }
                // Every update message is forwarded, whatever its status and whether or not a
                // dialog was built.
                WebExtension.Port port5 = activity.addonPort;
                if (port5 != null) {
                    port5.postMessage(msg);
                }
                return;
            }
            if (TaskUtils.equal(msg.optString("type"), "update_apk")) {
                String apkPath = msg.optString("path");
                // The path from the message goes straight to installApk with no check in this
                // handler.
                activity.installApk(apkPath);
                return;
            }
            // Each request is keyed by its id: the same id goes to the result, to both button
            // listeners, to the dismiss listener and to the registry. This lets a later
            // site_ask_cancel find the dialog.
            if (TaskUtils.equal(msg.optString("type"), "site_ask") && TaskUtils.equal(msg.optString("kind"), "denas")) {
                long askId = msg.optLong("id");
                String site = msg.optString("site");
                SiteAskResult siteAskResult = new SiteAskResult(askId);
                // No dialog is built on a finishing or destroyed activity. The result is completed
                // at once with FALSE and TRUE instead.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    PromptState promptState = new PromptState();
                    AlertBuilder alertBuilder3 = new AlertBuilder(activity);
                    AlertParams alertParams2 = alertBuilder3.params;
                    alertParams2.message = site.concat(" \u0445\u043e\u0447\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u041e\u0431\u043b\u0430\u043a\u0443");
                    alertBuilder3.positiveButton("\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c", new SiteAskListener(promptState, askId, siteAskResult, (byte) 0));
                    alertBuilder3.negativeButton("\u041d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0430\u0442\u044c", new SiteAskListener(promptState, askId, siteAskResult, (byte) 1));
                    alertParams2.closeListener = new SiteAskDismissListener(promptState, askId, siteAskResult);
                    Dialog createDialog = alertBuilder3.createDialog();
                    // The dialog is registered before it is shown, so a cancel that arrives while
                    // it is on screen can close it.
                    SiteAskRegistry.dialogs.put(askId, createDialog);
                    createDialog.show();
                    return;
                }
                siteAskResult.complete(Boolean.FALSE, Boolean.TRUE);
                return;
            }
            if (TaskUtils.equal(msg.optString("type"), "site_ask_cancel")) {
                long askId = msg.optLong("id");
                // Removing the entry means a second cancel for the same id finds nothing. Dismiss
                // errors are swallowed, since the dialog may already be closed.
                AlertDialogBase alertDialog4 = (AlertDialogBase) SiteAskRegistry.dialogs.remove(Long.valueOf(askId));
                if (alertDialog4 != null) {
                    try {
                        alertDialog4.dismiss();
                    } catch (Throwable th4) {
                        // the dialog may already be gone
                    }
                }
                return;
            }
            if (TaskUtils.equal(msg.optString("type"), "notify")) {
                // The permission launcher is started only when requestNotificationPermissionOnce
                // returns true.
                if (AppHelpers.requestNotificationPermissionOnce(activity)) {
                    activity.notifyLauncher.start("android.permission.POST_NOTIFICATIONS");
                }
                return;
            }
            // notify_pulled returns early, so it is not forwarded to the add-on port.
            if (TaskUtils.equal(msg.optString("type"), "notify_pulled")) {
                return;
            }
            // The error dialog is shown only within 60 seconds of pairingScanMillis. Set 30 s ago
            // it shows, 90 s ago it does not. Resetting the time to 0 makes it a one-time dialog.
            if (TaskUtils.equal(msg.optString("type"), "error") && activity.pairingScanMillis != 0L
                    && System.currentTimeMillis() - activity.pairingScanMillis < 60000L) {
                activity.pairingScanMillis = 0L;
                AlertBuilder alertBuilder4 = new AlertBuilder(activity);
                alertBuilder4.params.dialogTitle = Localization.formatString("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043d\u0435 \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u043d\u043e");
                alertBuilder4.params.message = msg.optString("text");
                alertBuilder4.positiveButton("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", null);
                alertBuilder4.create();
                return;
            }
            // A comm_choice message opens the chat only when the comm screen is not already
            // showing. In that case it returns; otherwise it falls through to the later blocks.
            if (TaskUtils.equal(msg.optString("type"), "comm_choice")
                    && (!activity.isScreenOpen() || !TaskUtils.equal(activity.currentScreen, "comm"))) {
                activity.openChat("");
                return;
            }
            // A history PIN confirmation sets the shared pendingFlag, and a link/lock message with
            // locked true clears it again.
            if (TaskUtils.equal(msg.optString("type"), "pin_ok") && TaskUtils.equal(msg.optString("purpose"), "history")) {
                AppHelpers.pendingFlag = true;
            } else if (TaskUtils.equal(msg.optString("type"), "link") && TaskUtils.equal(msg.optString("kind"), "lock") && msg.optBoolean("locked")) {
                AppHelpers.pendingFlag = false;
            }
            Boolean bool;
            // Only link/lock messages carry the denas setting. For all other messages bool stays
            // null and both storage branches below are skipped.
            if (TaskUtils.equal(msg.optString("type"), "link") && TaskUtils.equal(msg.optString("kind"), "lock")) {
                DenasSettings.denasEnabled = msg.optBoolean("denas");
                bool = DenasSettings.denasEnabled;
            } else {
                bool = null;
            }
            if (TaskUtils.equal(bool, Boolean.TRUE)) {
                // When enabled and not in stealth, history and bookmarks are loaded, and
                // queued login saves are retried.
                if (!activity.stealthMode) {
                    BrowserSearch browserSearch = activity.search;
                    browserSearch.loadHistory();
                    BookmarkStore bookmarkStore = activity.bookmarks;
                    bookmarkStore.load();
                    ArrayList arrayList8 = LoginStorageDelegate.pendingSaves;
                    Iterable pendingCopy;
                    // The queue is copied and cleared under its lock, and the saves run outside
                    // it. Entries added meanwhile are kept, and failures are appended back for a
                    // later retry.
                    synchronized (arrayList8) {
                        pendingCopy = ListHelpers.toList(arrayList8);
                        arrayList8.clear();
                    }
                    ArrayList arrayList9 = new ArrayList<>();
                    for (Object obj2 : pendingCopy) {
                        if (!LoginStorageDelegate.trySaveLogin((JSONObject) obj2)) {
                            arrayList9.add(obj2);
                        }
                    }
                    if (!arrayList9.isEmpty()) {
                        ArrayList arrayList10 = LoginStorageDelegate.pendingSaves;
                        synchronized (arrayList10) {
                            ListUtils.appendAll(arrayList10, arrayList9);
                        }
                    }
                }
            } else if (TaskUtils.equal(bool, Boolean.FALSE)) {
                // When disabled, the in-memory history and bookmark entries are dropped, each only
                // when its flag shows it holds data, and the flag is reset.
                BrowserSearch browserSearch2 = activity.search;
                if (browserSearch2.historyLoaded) {
                    browserSearch2.historyLoaded = false;
                    browserSearch2.history.clear();
                }
                BookmarkStore bookmarkStore2 = activity.bookmarks;
                if (bookmarkStore2.loaded) {
                    bookmarkStore2.loaded = false;
                    bookmarkStore2.entries.clear();
                }
            } else if (bool != null) {
                throw new StateError();
            }
            // Messages that reach this point are forwarded unchanged, including proxy, lock, call
            // and device state messages.
            WebExtension.Port port6 = activity.addonPort;
            if (port6 != null) {
                port6.postMessage(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the one action chosen by the action code, using the payload in the way that code
     * expects.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            byte action = this.action;
            MainActivity mainActivity = this.activity;
            String str = this.payload;
            switch (action) {
                case 0:
                    // Code 0 removes the payload key from faviconFetches.
                    mainActivity.faviconFetches.remove(str);
                    return;
                case 1:
                    handleMessage();
                    return;
                case 2: {
                    // Code 2 answers a snapshot request that got no reply: it builds an error
                    // result keyed by the hash and delivers it through the same path as real
                    // tabs/snapshot replies.
                    JSONObject put = new JSONObject().put("hash", str).put("error", "\u043d\u0435\u0442 \u043e\u0442\u0432\u0435\u0442\u0430");
                    mainActivity.deliverShot(put);
                    return;
                }
                default:
                    // Any other code opens the payload only if it passes the startsWith check with
                    // "http". Overlays are closed first and the new tab is then bound.
                    if (TextPrefix.startsWith(str, "http", false)) {
                        mainActivity.closeOverlays();
                        MainActivity.openTab(mainActivity, str, false, false, 14);
                        mainActivity.bindCurrentTab();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
