/*
 * MainActivity's companion: holds the stealth-mode PIN pattern ("pin" followed by the PIN typed
 * into the address bar, group 1 is the PIN), plus small shared helpers for logging and throwing.
 */
package unnamed;

import android.util.Log;

import java.util.regex.Pattern;

public final class MainActivityCompanion extends ActivityCompanion {
    public final Pattern pinPattern = Pattern.compile("(?i)pin\\s*([0-9]{4,12})");

    public static void log(Throwable e) {
        Log.w("amanat", String.valueOf(e));
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void fail() {
        throw new IllegalArgumentException("no valid result");
    }

    /** Throws the given throwable unchanged, checked or not. */
    public static void rethrow(Throwable e) {
        MainActivityCompanion.<RuntimeException>sneaky(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
