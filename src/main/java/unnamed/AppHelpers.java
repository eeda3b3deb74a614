/*
 * Static helpers shared across the app: notification builders for device messages, contact
 * requests and browser updates, version parsing and comparison, array conversion from collections,
 * process-name lookup, and small XML, stream and logging utilities. The update flow runs through
 * handleUpdateStatus, which compares a reported version with the running one using parseVersion
 * and isVersionNewer, posts a silent notification at most once per version, and releases the
 * shared updateLatch. Notification methods create the "my_devices" channel before posting and
 * return quietly when the notification permission is missing on API 33 and later. The "amanat"
 * shared preferences hold the asked_notifications and update_notified keys.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.json.JSONObject;
import org.mozilla.gecko.process.GeckoChildProcessServices;
import org.mozilla.gecko.process.GeckoProcessType;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppHelpers {
    public static Method cachedMethod;
    public static boolean initialized;
    public static volatile boolean started;
    public static volatile boolean pendingFlag;
    /**
     * Cached result of getCurrentProcessName; a null value means the next call looks the name up
     * again.
     */
    public static String processName;
    /**
     * Cached pid for the /proc fallback in getCurrentProcessName; zero means it has not been read
     * yet.
     */
    public static int processId;
    public static Boolean cachedFlag;
    /**
     * Counted down by handleUpdateStatus on every status that ends a check, so a thread waiting on
     * it is released after latest, off, error, available or ready, but not after checking or an
     * unknown status.
     */
    public static volatile CountDownLatch updateLatch;
    /**
     * Set to true when handleUpdateStatus sees the checking status; nothing in this class resets
     * it.
     */
    public static volatile boolean updateChecking;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final Object LOCK = new Object();
    /**
     * Each feature gets a name, -1, a long and true; register_flag_update_listener_api is the only
     * one built with 2L.
     */
    public static final ApiFeature COMMIT_TO_CONFIGURATION_V2_API =
            new ApiFeature("commit_to_configuration_v2_api", -1, 1L, true);
    public static final ApiFeature REGISTER_FLAG_UPDATE_LISTENER_API;
    public static final ApiFeature GET_STORAGE_INFO_API;
    public static final ApiFeature[] API_FEATURES;

    static {
        // The array order is set here: the three features that also have their own static fields
        // sit at indexes 0, 3 and 8.
        ApiFeature[] features = new ApiFeature[10];
        ApiFeature getServingVersion = new ApiFeature("get_serving_version_api", -1, 1L, true);
        ApiFeature getExperimentTokens = new ApiFeature("get_experiment_tokens_api", -1, 1L, true);
        REGISTER_FLAG_UPDATE_LISTENER_API = new ApiFeature("register_flag_update_listener_api", -1, 2L, true);
        ApiFeature syncAfter = new ApiFeature("sync_after_api", -1, 1L, true);
        ApiFeature syncAfterForApplication = new ApiFeature("sync_after_for_application_api", -1, 1L, true);
        ApiFeature setAppWideProperties = new ApiFeature("set_app_wide_properties_api", -1, 1L, true);
        ApiFeature setRuntimeProperties = new ApiFeature("set_runtime_properties_api", -1, 1L, true);
        GET_STORAGE_INFO_API = new ApiFeature("get_storage_info_api", -1, 1L, true);
        ApiFeature getRegisteredPackages = new ApiFeature("get_registered_packages_api", -1, 1L, true);
        features[0] = COMMIT_TO_CONFIGURATION_V2_API;
        features[1] = getServingVersion;
        features[2] = getExperimentTokens;
        features[3] = REGISTER_FLAG_UPDATE_LISTENER_API;
        features[4] = syncAfter;
        features[5] = syncAfterForApplication;
        features[6] = setAppWideProperties;
        features[7] = setRuntimeProperties;
        features[8] = GET_STORAGE_INFO_API;
        features[9] = getRegisteredPackages;
        API_FEATURES = features;
    }

    public static final void restoreViewModel(ScopedModel model, final StateRegistry viewModelStore, final LifecycleSource lifecycle) {
        CloseableRegistry closeables = model.closeables;
        AutoCloseable closeable;
        synchronized (closeables.lock) {
            closeable = closeables.keyedCloseables.get("androidx.lifecycle.savedstate.vm.tag");
        }
        StateHandleController controller = (StateHandleController) closeable;
    }

    /**
     * Builds the nested class name "<GeckoChildProcessServices name>$<type>" and then appends each
     * part with no separator, so parts "A" and "B" produce a name ending in "$" plus the type's
     * string form plus "AB".
     */
    public static String buildProcessClassName(GeckoProcessType type, String... parts) {
        StringBuilder sb = new StringBuilder(GeckoChildProcessServices.class.getName());
        sb.append("$").append(type);
        for (String part : parts)
            sb.append(part);
        return sb.toString();
    }

    /**
     * Writes two lowercase hex digits per byte; Formatter treats a negative byte as unsigned, so
     * {0x0A, -1} becomes "0aff".
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int j = 0; j < data.length; j++) {
            sb.append(String.format("%02x", data[j]));
        }
        return sb.toString();
    }

    /**
     * Cancels the update notification posted by handleUpdateStatus (tag "update", id 1) and clears
     * update_notified, so the same version may be announced again later.
     */
    public static void cancelUpdateNotification(Context ctx) {
        try {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            if (nm != null) nm.cancel("update", 1);
        } catch (Throwable ignore) { }
        // The preference is cleared even when cancel threw, because the catch only guards the
        // NotificationManager call.
        ctx.getSharedPreferences("amanat", Context.MODE_PRIVATE)
                .edit().remove("update_notified").apply();
    }

    /**
     * Creates or refreshes the high-importance "my_devices" channel with its user-visible Russian
     * name and description; both message methods call it before every post.
     */
    public static void createDevicesChannel(Context ctx) {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        if (nm == null) return;
        NotificationChannel ch = new NotificationChannel(
                "my_devices", "Мои устройства", NotificationManager.IMPORTANCE_HIGH);
        ch.setDescription(
                "Уведомления с ваших устройств: новые файлы в Облаке, "
                        + "заявки в контакты, сообщения сайтов .dht");
        nm.createNotificationChannel(ch);
    }

    /**
     * Checks only the first n entries, so n must not exceed args.length; it stops at the first
     * null index and reports that index through ValueDispatcher.
     */
    public static void checkNonNullArgs(int n, Object args[]) {
        for (int i = 0; i < n; i++) {
            if (args[i] == null) {
                ValueDispatcher.throwNullPointer(TextJoin.concat(i, "at index "));
                break;
            }
        }
    }

    /**
     * Posts a contact-request notification that opens MainActivity on the "communicator" url.
     */
    public static void showCommunicatorNotification(Context ctxIn, org.json.JSONObject p, boolean isReq) {
        Context ctx = ctxIn.getApplicationContext();
        // The channel is created before the permission check, so it exists even when nothing is
        // posted.
        createDevicesChannel(ctx);
        if (Build.VERSION.SDK_INT >= 33
                && ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                != android.content.pm.PackageManager.PERMISSION_GRANTED) return;
        String key = p.optString("key");
        org.json.JSONObject c = p.optJSONObject("card");
        String cNick = c != null ? c.optString("nick") : null;
        String cName = StringTools.trim(cNick != null ? cNick : "").toString();
        // The id comes from the hash of "comm:" plus the key, so a repeated request with the same
        // key replaces its earlier notification; it also serves as the PendingIntent request code,
        // keeping each key's intent separate.
        int notifyId = ("comm:" + key).hashCode();
        Intent intent = new Intent(ctx, MainActivity.class)
                .setAction("dev.syrovo.OPEN_NOTIFY")
                .putExtra("url", "communicator")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(ctx, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A personalized title is used only when isReq is false and the card has a non-blank
        // nickname; a missing card or nickname gives the generic title.
        String title = (!isReq && cName.length() > 0)
                ? cName + " хочет добавить вас в контакты"
                : "Новая заявка в контакты";
        NotificationCompatBuilder builder = new NotificationCompatBuilder(ctx, "my_devices");
        Notification base = builder.notification;
        base.icon = AppResources.ic_stat_browser;
        builder.contentTitle = NotificationCompatBuilder.limitLength(title);
        builder.contentText = NotificationCompatBuilder.limitLength("Коммуникатор — «Добавить» или «Отклонить»");
        base.when = System.currentTimeMillis();
        builder.showWhen = true;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.category = "social";
        builder.priority = 1;
        builder.contentIntent = pi;
        Notification notification = builder.build();
        // Posting failures are swallowed so a notification problem never reaches the caller.
        try {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            if (nm != null) nm.notify("notify", notifyId, notification);
        } catch (Throwable ignore) { }
    }

    /**
     * Returns true at most once per preferences lifetime: only on API 33 and later, only when
     * notifications are not effectively on (permission missing, or granted but disabled), and only
     * if asked_notifications is not set yet.
     */
    public static boolean requestNotificationPermissionOnce(Context ctx) {
        if (Build.VERSION.SDK_INT < 33) return false;
        boolean enabled;
        NotificationManager nm;
        if (ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                == android.content.pm.PackageManager.PERMISSION_GRANTED
                && (nm = ctx.getSystemService(NotificationManager.class)) != null) {
            enabled = nm.areNotificationsEnabled();
        } else {
            enabled = false;
        }
        if (enabled) return false;
        android.content.SharedPreferences sp =
                ctx.getSharedPreferences("amanat", Context.MODE_PRIVATE);
        if (sp.getBoolean("asked_notifications", false)) return false;
        // The flag is stored before returning true, so a second call returns false whatever the
        // user chose.
        sp.edit().putBoolean("asked_notifications", true).apply();
        return true;
    }

    /**
     * Показать notification о новой доставке в канале my_devices.
     */
    public static void showMessageNotification(Context ctxIn, org.json.JSONObject p) {
        // Unlike the contact-request post, this one opens the url carried by the payload and uses
        // the payload's timestamp and sender.
        Context ctx = ctxIn.getApplicationContext();
        createDevicesChannel(ctx);
        if (Build.VERSION.SDK_INT >= 33
                && ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                != android.content.pm.PackageManager.PERMISSION_GRANTED) return;
        String mid   = p.optString("id");
        String title = p.optString("title");
        String txt   = p.optString("body");
        String url   = p.optString("url");
        // A missing ts falls back to the current time.
        long   ts    = p.optLong("ts", (System.currentTimeMillis()));
        String from  = p.optString("from_name");
        // The id is the hash of the message id, so a redelivered message replaces its
        // notification; payloads without an id all share hash 0 and replace each other.
        int notifyId = mid.hashCode();
        Intent intent = new Intent(ctx, MainActivity.class)
                .setAction("dev.syrovo.OPEN_NOTIFY")
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(ctx, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channel = "my_devices";
        // An empty title falls back to the app name.
        String heading = title.length() > 0 ? title : "Amanat Safar";
        NotificationCompatBuilder builder = new NotificationCompatBuilder(ctx, channel);
        Notification base = builder.notification;
        base.icon = AppResources.ic_stat_browser;
        builder.contentTitle = NotificationCompatBuilder.limitLength(heading);
        builder.contentText = NotificationCompatBuilder.limitLength(txt);
        // The expanded style repeats the full body so long text is readable when the notification
        // is opened out.
        ExpandedTextStyle style = new ExpandedTextStyle((byte) 0);
        style.text = NotificationCompatBuilder.limitLength(txt);
        builder.setStyle(style);
        // The sub text is null when from_name is empty, so no empty line is shown.
        builder.subText = NotificationCompatBuilder.limitLength(from.length() > 0 ? from : null);
        base.when = ts;
        builder.showWhen = true;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.category = "msg";
        builder.priority = 1;
        builder.contentIntent = pi;
        Notification n = builder.build();
        try {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            if (nm != null) nm.notify("notify", notifyId, n);
        } catch (Throwable ignore) { }
    }

    /**
     * Compares the first three numeric components in order and returns at the first difference:
     * "1.10.0" against "1.9.5" is true because 10 > 9. Equal versions, or a version that
     * parseVersion rejects on either side, give false.
     */
    public static boolean isVersionNewer(String latest, String current) {
        java.util.ArrayList a = parseVersion(latest);
        if (a == null) return false;
        java.util.ArrayList b = parseVersion(current);
        if (b == null) return false;
        for (int i = 0; i < 3; i++) {
            int x = ((Number) a.get(i)).intValue();
            int y = ((Number) b.get(i)).intValue();
            if (x != y) return x > y;
        }
        return false;
    }

    /**
     * Formats the string through Localization and returns the input unchanged if that throws.
     */
    public static String translate(String s) {
        try {
            return Localization.formatString(s);
        } catch (Throwable t) {
            return s;
        }
    }

    /**
     * Tags longer than 23 characters keep only the text after the last '.' or '$', and the result
     * is then cut to 23 characters: "pkg.sub.VeryLongWorkerClassName" becomes
     * "VeryLongWorkerClassName", exactly 23.
     */
    public static String truncateTag(String tag) {
        if (tag.length() > 23) {
            int lastDot = tag.length() - 1;
            while (lastDot >= 0) {
                char c = tag.charAt(lastDot);
                if (c == '.' || c == '$') {
                    break;
                }
                lastDot--;
            }
            // With no '.' or '$' the scan ends at -1, so substring(0) keeps the whole tag and only
            // the final cut applies.
            tag = tag.substring(lastDot + 1);
        }
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    /**
     * Copies a collection into a new Object[] while tolerating a collection whose size changes
     * during iteration: the array grows when more elements arrive and is trimmed when fewer arrive
     * than size() reported.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator<Object> it = collection.iterator();
            if (it.hasNext()) {
                Object[] result = new Object[size];
                int i = 0;
                while (true) {
                    int next = i + 1;
                    result[i] = it.next();
                    if (next >= result.length) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // Grows by about half: next = 4 gives (12 + 1) >>> 1 = 6; if the product
                        // overflows so the new capacity is not larger, it is capped at 2147483645,
                        // and reaching that cap again throws OutOfMemoryError.
                        int newCapacity = ((next * 3) + 1) >>> 1;
                        if (newCapacity <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newCapacity = 2147483645;
                        }
                        result = Arrays.copyOf(result, newCapacity);
                        i = next;
                    } else if (!it.hasNext()) {
                        return Arrays.copyOf(result, next);
                    } else {
                        i = next;
                    }
                }
                return result;
            }
        }
        // An empty collection returns the shared EMPTY_ARRAY instead of allocating.
        return EMPTY_ARRAY;
    }

    /**
     * Follows the Collection.toArray(T[]) contract: the caller's array is reused when it is large
     * enough, otherwise a new array of the same component type is allocated, and growth and
     * trimming work as in toObjectArray.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            // An empty collection with a non-empty array marks slot 0 as null and hands the same
            // array back.
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator<Object> it = collection.iterator();
            if (it.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }
                while (true) {
                    int next = i + 1;
                    result[i] = it.next();
                    // When the caller's array fills exactly and the iterator is done, it is
                    // returned with no null marker because there is no slot left for one.
                    if (next >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        int newCapacity = ((next * 3) + 1) >>> 1;
                        if (newCapacity <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newCapacity = 2147483645;
                        }
                        result = Arrays.copyOf(result, newCapacity);
                    } else if (!it.hasNext()) {
                        // the caller's array was filled in place: mark its end
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    i = next;
                }
            }
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Widens each int of an int[] into a new long[]; a long[] is returned as the same instance,
     * and any other type gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] result = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                result[i] = ints[i];
            }
            return result;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1 and returns the byte count; neither stream is
     * closed or flushed here.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int n = inputStream.read(buffer);
        long total = 0;
        while (n >= 0) {
            outputStream.write(buffer, 0, n);
            total += n;
            n = inputStream.read(buffer);
        }
        return total;
    }

    /**
     * Renders entries as "key : value" joined by ",\n  " with no trailing separator; an empty
     * iterator appends nothing.
     */
    public static final void appendMapEntries(StringBuilder builder, Iterator it, DefaultFactory factory) throws IOException {
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.append(DefaultFactory.render(entry.getKey()));
            builder.append(" : ");
            builder.append(DefaultFactory.render(entry.getValue()));
            while (it.hasNext()) {
                builder.append(",\n  ");
                Map.Entry entry2 = (Map.Entry) it.next();
                builder.append(DefaultFactory.render(entry2.getKey()));
                builder.append(" : ");
                builder.append(DefaultFactory.render(entry2.getValue()));
            }
        }
    }

    /**
     * Resolves the current process name once and caches it; a failed lookup stores null, so the
     * next call tries again.
     */
    public static String getCurrentProcessName() {
        String cached = processName;
        if (cached != null) {
            return cached;
        }
        // API 28 and later ask Application directly; older releases read /proc/<pid>/cmdline.
        if (Build.VERSION.SDK_INT >= 28) {
            String name2 = Application.getProcessName();
            processName = name2;
            return name2;
        }
        int pid = processId;
        if (pid == 0) {
            pid = android.os.Process.myPid();
            processId = pid;
        }
        String name = null;
        if (pid > 0) {
            BufferedReader cmdlineReader = null;
            try {
                // The capacity is the pid's digit count plus 14, the length of "/proc/" (6) and
                // "/cmdline" (8).
                StringBuilder sb = new StringBuilder(String.valueOf(pid).length() + 14);
                sb.append("/proc/").append(pid).append("/cmdline");
                String filename = sb.toString();
                // Disk reads are allowed only while the file is opened, and the previous thread
                // policy is restored even if opening fails.
                StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskReads();
                try {
                    cmdlineReader = new BufferedReader(new FileReader(filename));
                } finally {
                    StrictMode.setThreadPolicy(prevPolicy);
                }
                String line = cmdlineReader.readLine();
                Checks.checkNotNull(line);
                // cmdline pads the name with NUL characters, which trim removes because they are
                // below the space character.
                name = line.trim();
            } catch (IOException e) {
                // unreadable cmdline: the name stays unknown
            } finally {
                if (cmdlineReader != null) {
                    try {
                        cmdlineReader.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }
        processName = name;
        return name;
    }

    /**
     * True only when the parser sits on an opening tag with exactly this name.
     */
    public static boolean isStartTag(XmlPullParser parser, String element) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(element);
    }

    /**
     * Splits a trimmed version on '.' and parses each part as a base-10 int; returns the list only
     * when there are exactly three parts and all parse, otherwise null. "1.2.3" gives [1, 2, 3],
     * while "1.2", "1.x.3" and "1..3" give null.
     */
    public static java.util.ArrayList parseVersion(String v) {
        Iterable parts = StringTools.split(StringTools.trim(v).toString(), new char[]{'.'});
        java.util.ArrayList result = new java.util.ArrayList<>(CollectionUtils2.sizeOrDefault(parts, 10));
        for (String p : (Iterable<String>) parts) {
            RadixChecks.checkRadix(10);
            int length = p.length();
            Integer number = null;
            // parses the part as a base-10 int, leaving number null when it is not one
            parse:
            if (length != 0) {
                char firstChar = p.charAt(0);
                // Digits are accumulated as a negative value so that Integer.MIN_VALUE stays
                // reachable; limit is the lowest allowed result, moved to Integer.MIN_VALUE for a
                // leading '-'.
                int limit = -2147483647;
                int i;
                boolean negative;
                if (firstChar < '0') {
                    // A lone '+' or '-' is rejected, as is any other leading character below '0'.
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '+') {
                        i = 1;
                        negative = false;
                    } else if (firstChar == '-') {
                        limit = Integer.MIN_VALUE;
                        i = 1;
                        negative = true;
                    } else {
                        break parse;
                    }
                } else {
                    i = 0;
                    negative = false;
                }
                int value = 0;
                // limit2 starts as a coarse threshold; once value drops below it, limit2 becomes
                // limit / 10 and the check is repeated, so any digit that would overflow ends the
                // parse.
                int limit2 = -59652323;
                while (true) {
                    if (i >= length) {
                        // The sign is restored at the end: "42" accumulates -4 and then -42, and
                        // is returned as 42; "-7" keeps -7.
                        number = negative ? value : -value;
                        break parse;
                    }
                    int digit = Character.digit((int) p.charAt(i), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (value < limit2) {
                        if (limit2 != -59652323) {
                            break parse;
                        }
                        limit2 = limit / 10;
                        if (value < limit2) {
                            break parse;
                        }
                    }
                    int multiplied = value * 10;
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    value = multiplied - digit;
                    i++;
                }
            }
            if (number == null) {
                return null;
            }
            result.add(number);
        }

        if (result.size() == 3) {
            return result;
        }
        return null;
    }

    public static void walkToParent(EditorInfo editorInfo, InputConnection ic, TextView view) {
        if (ic != null && editorInfo.hintText == null) {
            // walks up the view hierarchy without acting on it
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * The pool size is the CPU count minus one, clamped to the range 2 to 4: eight cores give
     * min(7, 4) = 4 threads, and two cores give max(2, 1) = 2.
     */
    public static final ExecutorService newWorkerPool(boolean isDaemon) {
        WorkThreadFactory factory = new WorkThreadFactory(isDaemon);
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory);
    }

    /**
     * Linear scan that returns the value of the first attribute whose name matches exactly, or
     * null when none does.
     */
    public static String findAttribute(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Acts on an update-check status: latest clears any shown update notice, off and error only
     * release the latch, checking sets updateChecking, available and ready may post a notice, and
     * any other status returns without touching the latch.
     */
    public static void handleUpdateStatus(Context ctxIn, JSONObject data, boolean skip) {
        Context ctx = ctxIn.getApplicationContext();
        String latest;
        String status;
        status = data.optString("status");
        if (status == null) {
            return;
        }
        switch (status) {
            case "latest" -> {
                AppHelpers.cancelUpdateNotification(ctx);
                CountDownLatch latch = AppHelpers.updateLatch;
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            case "off", "error" -> {
                CountDownLatch latch = AppHelpers.updateLatch;
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            case "checking" -> {
                AppHelpers.updateChecking = true;
                return;
            }
            case "available", "ready" -> {
            }
            default -> {
                return;
            }
        }
        latest = data.optString("latest");
        // A notice is considered only when a version is reported, skip is false and the reported
        // version is strictly newer than the running browser.
        if (!latest.isEmpty() && !skip) {
            if (AppHelpers.isVersionNewer(latest, Native.INSTANCE.browserVersion(ctx))) {
                android.content.SharedPreferences sp = ctx.getSharedPreferences("amanat", Context.MODE_PRIVATE);
                // update_notified holds the last announced version, so each version is announced
                // at most once until cancelUpdateNotification clears it.
                if (!ValueChecks.areEqual(sp.getString("update_notified", ""), latest)) {
                    NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                    Object result = null;
                    if (nm != null) {
                        // The silent low-importance "updates" channel is created or refreshed
                        // before every post, with translated texts and sound and vibration
                        // switched off.
                        NotificationChannel ch = new NotificationChannel("updates", translate("Обновления"), NotificationManager.IMPORTANCE_LOW);
                        ch.setDescription(translate("Новая версия Amanat Safar — без звука"));
                        ch.setShowBadge(true);
                        ch.setSound(null, null);
                        ch.enableVibration(false);
                        nm.createNotificationChannel(ch);
                    }
                    if (Build.VERSION.SDK_INT < 33
                            || ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(ctx, MainActivity.class).setAction("dev.syrovo.OPEN_NOTIFY").putExtra("url", "my_devices#updates").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Tag "update" with id 1 matches the pair cancelled by
                        // cancelUpdateNotification, so a newer version replaces the earlier
                        // notice.
                        PendingIntent pi = PendingIntent.getActivity(ctx, -838846263, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationCompatBuilder builder = new NotificationCompatBuilder(ctx, "updates");
                        builder.notification.icon = AppResources.ic_stat_browser;
                        builder.contentTitle = NotificationCompatBuilder.limitLength(translate("Доступна версия") + " " + latest);
                        builder.contentText = NotificationCompatBuilder.limitLength(translate("Нажмите, чтобы обновить Amanat Safar"));
                        builder.notification.when = System.currentTimeMillis();
                        builder.showWhen = false;
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                        builder.category = "status";
                        builder.priority = -1;
                        builder.silent = true;
                        builder.contentIntent = pi;
                        Notification n = builder.build();
                        try {
                            NotificationManager nm2 = ctx.getSystemService(NotificationManager.class);
                            if (nm2 != null) {
                                nm2.notify("update", 1, n);
                                result = UnitResult.INSTANCE;
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        // The version is recorded unless notify threw; when the second
                        // NotificationManager lookup returns null, result stays null and the
                        // version is still recorded.
                        if (!(result instanceof FailureResult)) {
                            sp.edit().putString("update_notified", latest).apply();
                        }
                    }
                }
            }
        }
        // Reached for available and ready, whether or not a notice was posted, so waiters are
        // always released after those statuses.
        CountDownLatch latch = AppHelpers.updateLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Maps java.util.logging levels by threshold: SEVERE and above give 6, WARNING 5, INFO 4, FINE
     * and CONFIG 3, and FINER, FINEST or lower give 2; CONFIG (700) lands on 3 because it is at or
     * above FINE (500).
     */
    public static int toLogPriority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (value >= Level.WARNING.intValue()) {
            return 5;
        }
        if (value >= Level.INFO.intValue()) {
            return 4;
        }
        if (value >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

}
