/*
 * Gathers static helpers used across the app: nested trace sections for spans, relative-time and
 * size labels, byte-buffer handling, manual key dispatch for activities and dialogs on older
 * platforms, tab-list parsing from JSON, code conversions for work settings, and keystore key
 * lookup. Two deserializers turn ObjectInputStream bytes into Uri entries and network settings,
 * and the network one builds its request through buildNetworkRequest. The reflective key dispatch
 * caches its Method and Field lookups in static fields, each with a loaded flag. The instance
 * methods act as an empty metadata view and as a client factory whose createClient must be
 * overridden.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TaskUtils implements ClientFactory {

   public static boolean flag;
   public static int counter;
   /**
    * Set once the onMenuKeyEvent lookup has run, so a failed lookup is not retried and
    * menuKeyEventMethod stays null.
    */
   public static boolean menuKeyMethodLoaded;
   public static Method menuKeyEventMethod;
   /**
    * Set once the dialog listener field lookup has run; keyListenerField stays null if the field
    * was not found.
    */
   public static boolean keyListenerFieldLoaded;
   public static Field keyListenerField;
   public static final ResumeToken RESUME_TOKEN = new ResumeToken("RESUME_TOKEN", (byte) 4);
   public static final DefaultBackoff DEFAULT_BACKOFF = new DefaultBackoff((byte) 2);
   public static final Object LOCK = new Object();

   // Opens the trace sections of the span and its parents, outermost first.
   public static void beginSections(TraceSpan span) {
      // Recursion stops at a root span or at a span owned by another thread. That level opens both
      // its label section and its name section, and every level above it opens only its name
      // section.
      if (!isOtherThread(span) && span.parent != null) {
         beginSections(span.parent);
         beginNamedSection(span);
         return;
      }
      Trace.beginSection(span.label);
      beginNamedSection(span);
   }

   /**
    * Mirrors beginSections level for level. Example: span C with parent B and root A, all on this
    * thread: begin opens A's label, then A, B and C names (4 sections), and end closes one for C,
    * one for B and two for A (4 in all). Calls must therefore pair up on the same span and thread.
    */
   public static void endSections(TraceSpan span) {
      if (!isOtherThread(span) && span.parent != null) {
         Trace.endSection();
         endSections(span.parent);
         return;
      }
      Trace.endSection();
      Trace.endSection();
   }

   public static boolean isOtherThread(TraceSpan span) {
      return span.thread != Thread.currentThread();
   }

   public static void beginNamedSection(TraceSpan span) {
      String name = span.name;
      AtomicReference current = TraceSupport.CURRENT;
      // Trace section names are limited to 127 characters.
      Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
   }

   public static String formatRelativeTime(long time) {
      // Unset or non-positive times give an empty string.
      if (time <= 0L) {
         return "";
      }
      // A time in the future gives a negative elapsed value, so it takes the first fixed label
      // below.
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed < 60000L) {
         return "\u0441\u0435\u0439\u0447\u0430\u0441";
      }
      if (elapsed < 3600000L) {
         // Whole minutes are truncated: 150000 ms elapsed gives 150000 / 60000 = 2.
         return elapsed / 60000L + " \u043c\u0438\u043d";
      }
      Calendar date = Calendar.getInstance();
      date.setTimeInMillis(time);
      Calendar today = Calendar.getInstance();
      if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            && date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
         // Same calendar day: a time 5 h 30 min ago gives 19800000 / 3600000 = 5.
         return elapsed / 3600000L + " \u0447";
      }
      // Stepping today back one day tests for the previous calendar day, and Calendar carries the
      // year back when needed.
      today.add(Calendar.DAY_OF_YEAR, -1);
      if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            && date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
         return "\u0432\u0447\u0435\u0440\u0430";
      }
      // MONTH is zero-based, so one is added to print months from 01 to 12.
      return String.format("%02d.%02d", date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.MONTH) + 1);
   }

   /**
    * Two nulls are equal, a null never equals a non-null, and otherwise the first object's equals
    * decides.
    */
   public static boolean equal(Object first, Object second) {
      if (first == null) {
         return second == null;
      }
      return first.equals(second);
   }

   /**
    * Expects an int count followed by that many pairs of a UTF string and a boolean. Empty input
    * gives an empty set, and insertion order follows the stream.
    */
   public static final LinkedHashSet readUriEntries(byte[] bytes) {
      try {
         LinkedHashSet set = new LinkedHashSet<>();
         if (bytes.length == 0) {
            return set;
         }
         try (ByteArrayInputStream stream = new ByteArrayInputStream(bytes)) {
            // The catch also covers opening the ObjectInputStream, so a bad header or a truncated
            // stream prints the error and returns the entries read so far. Any other throwable is
            // rethrown unchecked.
            try (ObjectInputStream input = new ObjectInputStream(stream)) {
               int count = input.readInt();
               for (int i = 0; i < count; i++) {
                  Uri uri = Uri.parse(input.readUTF());
                  boolean readBoolean = input.readBoolean();
                  set.add(new UriEntry(uri, readBoolean));
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         return set;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void checkNotNull(Object value, String name) {
      if (value != null) {
         return;
      }
      ValueDispatcher.throwNullPointer(name);
   }

   public static byte toByte(long value) {
      // Only 0 to 255 pass, because just those values shift right by 8 to zero. Example: 300 >> 8
      // = 1 fails, and a negative value fails because the arithmetic shift keeps its sign bits.
      ArgumentChecks.checkArgument(value >> 8 == 0L, "out of range: %s", value);
      return (byte) value;
   }

   // Joins the buffers of the deque into one array of the given total length.
   public static byte[] combineBuffers(ArrayDeque deque, int totalLength) {
      // The deque must hold at least totalLength bytes across its buffers, or remove throws
      // NoSuchElementException.
      if (deque.isEmpty()) {
         return new byte[0];
      }
      byte[] first = (byte[]) deque.remove();
      if (first.length == totalLength) {
         // A single exactly full buffer is returned as is, without copying.
         return first;
      }
      int remaining = totalLength - first.length;
      // copyOf keeps the first buffer at the front and sizes the result to totalLength, and the
      // loop fills the tail from later buffers, copying the last one only partly. Example: buffers
      // of 128 and 512 with total 200 leave remaining 72, so 72 bytes of the second go to offset
      // 128. A first buffer longer than totalLength makes remaining negative, so copyOf truncates
      // and the loop is skipped.
      byte[] result = Arrays.copyOf(first, totalLength);
      int count;
      for (; remaining > 0; remaining -= count) {
         byte[] next = (byte[]) deque.remove();
         count = Math.min(remaining, next.length);
         System.arraycopy(next, 0, result, totalLength - remaining, count);
      }
      return result;
   }

   public static NetworkConfig buildNetworkRequest(int[] capabilities, int[] transportTypes) {
      NetworkRequest.Builder builder = new NetworkRequest.Builder();
      for (int capability : capabilities) {
         try {
            // A capability the builder rejects with IllegalArgumentException is skipped and logged
            // as a warning only when the logger's minLevel is at most 5, the Log.WARN level.
            // Transport types below have no such guard.
            builder.addCapability(capability);
         } catch (IllegalArgumentException e) {
            WorkLogger logger = WorkLogger.get();
            String tag = NetworkConfig.TAG;
            String message = "Ignoring adding capability '" + capability + "'";
            if (logger.minLevel <= 5) {
               Log.w(tag, message, e);
            }
         }
      }
      for (int transportType : transportTypes) {
         builder.addTransportType(transportType);
      }
      NetworkRequest request = builder.build();
      return new NetworkConfig(request);
   }

   public static boolean dispatchKeyEvent(KeyEventHandler handler, View view, Window.Callback callback, KeyEvent event) {
      // A null handler always yields false. From API 28 the handler alone decides; below that,
      // activities and dialogs are dispatched by hand and the handler is not consulted.
      boolean handled = false;
      if (handler != null) {
         if (Build.VERSION.SDK_INT >= 28) {
            return handler.onKeyEvent(event);
         }
         boolean result = true;
         if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Follows an activity's own key dispatch order: report user interaction, offer the
            // menu key to the action bar, then the window, then ViewKeyEvents' pre-hierarchy hook,
            // and finally KeyEvent.dispatch back into the activity.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
               ActionBar actionBar = activity.getActionBar();
               if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                  // The reflective lookup runs only once; if it fails, later menu keys go straight
                  // to the window path.
                  if (!menuKeyMethodLoaded) {
                     try {
                        menuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                     } catch (NoSuchMethodException e) {
                        // the action bar has no such method
                     }
                     menuKeyMethodLoaded = true;
                  }
                  Method method = menuKeyEventMethod;
                  if (method != null) {
                     try {
                        Object value = method.invoke(actionBar, event);
                        if (value != null) {
                           handled = (Boolean) value;
                        }
                     } catch (IllegalAccessException | InvocationTargetException e) {
                        // treated as not handled
                     }
                  }
                  if (handled) {
                     return result;
                  }
               }
            }
            // result stays true when the window or the pre-hierarchy hook consumes the event. Only
            // otherwise does it take the outcome of dispatching to the activity as the key
            // callback.
            if (!window.superDispatchKeyEvent(event)) {
               View decorView = window.getDecorView();
               if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                  result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null,
                        activity);
               }
            }
            return result;
         }
         if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The dialog's private key listener is read by reflection, looked up once; a missing
            // or unreadable field means no listener.
            if (!keyListenerFieldLoaded) {
               try {
                  (keyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
               } catch (NoSuchFieldException e) {
                  // the dialog has no such field
               }
               keyListenerFieldLoaded = true;
            }
            Field field = keyListenerField;
            DialogInterface.OnKeyListener listener;
            if (field != null) {
               try {
                  listener = (DialogInterface.OnKeyListener) field.get(dialog);
               } catch (IllegalAccessException e) {
                  listener = null;
               }
            } else {
               listener = null;
            }
            // A listener that consumes the key ends dispatch with true; otherwise the dialog
            // window goes through the same path as the activity.
            if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
               Window window = dialog.getWindow();
               if (!window.superDispatchKeyEvent(event)) {
                  View decorView = window.getDecorView();
                  if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                     result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null,
                           dialog);
                  }
               }
            }
            return result;
         }
         // For any other callback, a non-null view's pre-hierarchy hook gets the event first, and
         // the handler only if the view does not consume it.
         if (view != null && ViewKeyEvents.dispatchBeforeHierarchy(view, event) || handler.onKeyEvent(event)) {
            return true;
         }
      }
      return false;
   }

   public static final Holder wrapHolder(Holder holder) {
      // Holders that are already ImmutableHolder or WrappingHolder come back unchanged, so
      // wrappers never nest.
      if (holder instanceof ImmutableHolder) {
         return holder;
      }
      if (holder instanceof WrappingHolder) {
         return holder;
      }
      return new WrappingHolder(holder);
   }

   public static boolean mapEquals(Object other, Map map) {
      if (map == other) {
         return true;
      }
      if (other instanceof Map) {
         Map otherMap = (Map) other;
         // Equal entry sets make two maps equal whatever their classes, and a non-Map is never
         // equal.
         return map.entrySet().equals(otherMap.entrySet());
      }
      return false;
   }

   // Returns the position of the next 00 00 01 start code, or end if there is none.
   public static int findStartCode(ByteBuffer buffer, int start, int end) {
      int zeroCount = 0;
      for (; start < end; start++) {
         int value = buffer.get(start) & 0xff;
         // A 1 after at least two zeros ends a code, and start - 2 points at the last two zeros.
         // Example: 00 00 00 01 from index 0 returns 3 - 2 = 1.
         if (zeroCount >= 2 && value == 1) {
            return start - 2;
         }
         if (value == 0) {
            zeroCount++;
         } else {
            zeroCount = 0;
         }
      }
      // With no complete code before end, including when start is not below end, end itself is
      // returned.
      return end;
   }

   public static final TaskDispatcher asDispatcher(Executor executor) {
      return new ExecutorDispatcher(executor);
   }

   public static TabList parseTabs(JSONArray array, TabList previous) throws JSONException {
      // Builds one TabItem per JSON object, reusing the id of the tab at the same index in
      // previous so that ids survive a reparse. When absent, status defaults to loaded and type to
      // normal.
      IndexRange range = MathUtils.range(0, array.length());
      int capacity = CollectionUtils.sizeOrDefault(range, 10);
      ArrayList tabs = new ArrayList<>(capacity);
      IndexIterator indices = (IndexIterator) range.iterator();
      while (indices.hasNext) {
         int index = indices.nextInt();
         JSONObject tabJson = array.getJSONObject(index);
         ArrayList previousTabs = previous.tabs;
         Object previousTab = null;
         // Indexes past the end of previous.tabs have no earlier tab. Example: index 2 with none
         // gets id -(2 + 1) = -3.
         if (index >= 0 && index < previousTabs.size()) {
            previousTab = previousTabs.get(index);
         }
         TabItem tab = (TabItem) previousTab;
         // New tabs get negative ids until they are stored.
         long id = tab != null ? tab.id : -(index + 1L);
         String url = tabJson.optString("url");
         String status = tabJson.optString("status", "loaded");
         String type = tabJson.optString("type", "normal");
         String title = tabJson.optString("title");
         tabs.add(new TabItem(id, url, status, type, title));
      }
      // A second pass finds the first object whose selected flag is true. tabs shares indexes with
      // the array, so the same index yields that tab's id, and with no selected object selectedId
      // stays null.
      IndexIterator selectedIndices = (IndexIterator) MathUtils.range(0, array.length()).iterator();
      Object selected;
      do {
         if (!selectedIndices.hasNext) {
            selected = null;
            break;
         }
         selected = selectedIndices.next();
      } while (!array.getJSONObject(((Number) selected).intValue()).optBoolean("selected"));
      Integer selectedIndex = (Integer) selected;
      int intValue;
      if (selectedIndex != null) {
         intValue = selectedIndex;
      } else {
         intValue = -1;
      }
      Long selectedId = null;
      if (intValue >= 0) {
         selectedId = ((TabItem) tabs.get(intValue)).id;
      }
      return new TabList(tabs, selectedId);
   }

   public static final int toBackoffPolicyCode(int value) {
      // Maps 0 to 1 and 1 to 2; any other value is reported through ErrorReporter and yields 0.
      if (value != 0) {
         if (value == 1) {
            return 2;
         }
         ErrorReporter.report(ProtocolUtils.concatInt(value, "Could not convert ", " to BackoffPolicy"));
         return 0;
      }
      return 1;
   }

   public static final int toNetworkTypeCode(int value) {
      // Maps 0 through 4 to 1 through 5, and 5 to 6 only from API 30. Other values, and 5 on older
      // platforms, are reported and yield 0.
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     if (Build.VERSION.SDK_INT >= 30 && value == 5) {
                        return 6;
                     }
                     ErrorReporter.report(ProtocolUtils.concatInt(value, "Could not convert ", " to NetworkType"));
                     return 0;
                  }
                  return 5;
               }
               return 4;
            }
            return 3;
         }
         return 2;
      }
      return 1;
   }

   public static final int toOutOfQuotaPolicyCode(int value) {
      // Maps 0 to 1 and 1 to 2; any other value is reported and yields 0.
      if (value != 0) {
         if (value == 1) {
            return 2;
         }
         ErrorReporter.report(ProtocolUtils.concatInt(value, "Could not convert ", " to OutOfQuotaPolicy"));
         return 0;
      }
      return 1;
   }

   public static final int toStateCode(int value) {
      // Maps 0 through 5 to 1 through 6; any other value is reported and yields 0.
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     if (value == 5) {
                        return 6;
                     }
                     ErrorReporter.report(ProtocolUtils.concatInt(value, "Could not convert ", " to State"));
                     return 0;
                  }
                  return 5;
               }
               return 4;
            }
            return 3;
         }
         return 2;
      }
      return 1;
   }

   public static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
         NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      // Returns the secret key already stored under the fixed alias, or else generates a 256-bit
      // AES key for GCM without padding under that alias. An entry that is not a SecretKey counts
      // as missing.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      SecretKey secretKey = null;
      // An AndroidKeyStore instance must be loaded before it can be queried, and it takes no input
      // stream.
      keyStore.load(null);
      Key storedKey = keyStore.getKey("amanat_denas_key", null);
      if (storedKey instanceof SecretKey) {
         secretKey = (SecretKey) storedKey;
      }
      if (secretKey == null) {
         KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         // purposes 3 = encrypt | decrypt
         generator.init(new KeyGenParameterSpec.Builder("amanat_denas_key", 3).setBlockModes("GCM")
               .setEncryptionPaddings("NoPadding").setKeySize(256).build());
         // A key made by an AndroidKeyStore generator is stored under the alias, so later calls
         // find it instead of generating a new one.
         return generator.generateKey();
      }
      return secretKey;
   }

   // Drops the stack frames up to and including the last one of the given class.
   public static void trimStackTrace(RuntimeException exception, String className) {
      StackTraceElement[] stackTrace = exception.getStackTrace();
      int length = stackTrace.length;
      int lastIndex = -1;
      // The whole trace is scanned, so the last matching frame wins. Example: frames A, T, T, B
      // with class T give lastIndex 2, then 3, keeping only B. With no match lastIndex becomes 0
      // and the trace stays whole.
      for (int i = 0; i < length; i++) {
         if (className.equals(stackTrace[i].getClassName())) {
            lastIndex = i;
         }
      }
      lastIndex++;
      exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
   }

   public static String formatSize(long bytes) {
      String[] units = {"\u0411", "\u041a\u0411", "\u041c\u0411", "\u0413\u0411", "\u0422\u0411", "\u041f\u0411"};
      // Negative sizes are shown as zero.
      double size = bytes;
      if (size < 0.0) {
         size = 0.0;
      }
      int unit = 0;
      // Divides by 1024 while the value is at least 1000, up to the last unit, so no unit below
      // the top one shows four digits. Example: 999 stays 999 bytes, and 500000 becomes 488.28 in
      // the second unit.
      for (; size >= 1000.0 && unit < 5; size /= 1024.0, unit++) {}
      String text;
      // Values under 10 in any unit above bytes get one decimal with a comma. Example: 1536 / 1024
      // = 1.5 gives 1,5, while larger values are rounded, so 488.28 gives 488.
      if (!(size >= 10.0) && unit != 0) {
         text = String.format("%.1f", size).replace('.', ',');
      } else {
         text = String.valueOf(Math.round(size));
      }
      return text + " " + units[unit];
   }

   public static final int toOrdinalIndex(int value) {
      // Zero throws NullPointerException.
      if (value == 0) {
         throw null;
      }
      // The adjusted value 0 through 5 maps to itself, and anything else throws RuntimeFailure.
      int ordinal = ProtocolUtils.decrement(value);
      if (ordinal != 0) {
         int result = 1;
         if (ordinal != 1) {
            result = 2;
            if (ordinal != 2) {
               result = 3;
               if (ordinal != 3) {
                  result = 4;
                  if (ordinal != 4) {
                     if (ordinal != 5) {
                        throw new RuntimeFailure();
                     }
                     return 5;
                  }
               }
            }
         }
         return result;
      }
      return 0;
   }

   public static void throwUninitialized(String propertyName) {
      // The message names the property, and trimming this class's frames makes the trace start at
      // the caller. The method never returns normally.
      String message = ProtocolUtils.concatThree("lateinit property ", propertyName, " has not been initialized");
      RuntimeFailure failure = new RuntimeFailure(message, (byte) 7);
      trimStackTrace(failure, TaskUtils.class.getName());
      throw failure;
   }

   public static byte[] readAllBytes(ByteInput input) throws IOException {
      ArrayDeque deque = new ArrayDeque<>(20);
      // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
      int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
      int total = 0;
      // 2147483639 is the largest safe array length
      while (total < 2147483639) {
         int chunkSize = Math.min(bufferSize, 2147483639 - total);
         byte[] chunk = new byte[chunkSize];
         deque.add(chunk);
         int offset = 0;
         while (offset < chunkSize) {
            int read = input.read(chunk, offset, chunkSize - offset);
            // At end of input, the chunks and the byte count go to combineBuffers, which drops the
            // unfilled tail of the last chunk.
            if (read == -1) {
               return combineBuffers(deque, total);
            }
            offset += read;
            total += read;
         }
         // Chunks grow fourfold below 4096 and twofold after: 128, 512, 2048, 8192, 16384 and so
         // on. The long product lets an overflowing size be clamped instead of wrapping.
         long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
         if (nextSize > 2147483647L) {
            bufferSize = Integer.MAX_VALUE;
            continue;
         }
         if (nextSize < -2147483648L) {
            bufferSize = Integer.MIN_VALUE;
            continue;
         }
         bufferSize = (int) nextSize;
      }
      // After the maximum has been filled, one more byte means the input cannot fit in any array.
      if (input.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }
      return combineBuffers(deque, 2147483639);
   }

   public static final NetworkConfig readNetworkConfig(byte[] bytes) {
      try {
         // Expects an int count and that many transport types, then an int count and that many
         // capabilities, so the order is the reverse of buildNetworkRequest's parameters. Below
         // API 28 or on empty input, the result holds a null request, and any read failure is
         // rethrown unchecked.
         if (Build.VERSION.SDK_INT >= 28 && bytes.length != 0) {
            try (ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                  ObjectInputStream input = new ObjectInputStream(stream)) {
               int transportCount = input.readInt();
               int[] transportTypes = new int[transportCount];
               for (int i = 0; i < transportCount; i++) {
                  transportTypes[i] = input.readInt();
               }
               int capabilityCount = input.readInt();
               int[] capabilities = new int[capabilityCount];
               for (int i = 0; i < capabilityCount; i++) {
                  capabilities[i] = input.readInt();
               }
               return buildNetworkRequest(capabilities, transportTypes);
            }
         }
         return new NetworkConfig(null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Acts as empty metadata: size is 0, get returns null for every key, and indexed reads always
    * throw.
    */
   public int size() {
      return 0;
   }

   public MetadataKey keyAt(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   public Object valueAt(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   public Object get(MetadataKey key) {
      return null;
   }

   public com.google.android.gms.common.internal.a buildClient(Context context, Looper looper, ClientConfig config,
         Object options, ConnectionCallback connectionCallback, ConnectionFailedListener failedListener) {
      // Both callbacks are cast to ClientCallbacks, so listeners of other types fail with
      // ClassCastException. createClient throws unless a subclass overrides it.
      return createClient(context, looper, config, options, (ClientCallbacks) connectionCallback,
            (ClientCallbacks) failedListener);
   }

   public com.google.android.gms.common.internal.a createClient(Context context, Looper looper, ClientConfig config,
         Object options, ClientCallbacks connectionCallbacks, ClientCallbacks failedCallbacks) {
      throw new UnsupportedOperationException("buildClient must be implemented");
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so checked exceptions pass through undeclared. The declared
      // return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
