/*
 * Drops log calls below a minimum level before passing them to android.util.Log. Provides a shared
 * instance created on first use and a helper that builds prefixed tags.
 */
package unnamed;

import android.util.Log;

public final class Logger4 {
    public static final Object LOCK = new Object();
    public static volatile Logger4 instance;
    public final byte level;

    public Logger4(int i) {
        this.level = (byte) i;
    }

    /**
     * Creates the instance under LOCK on the first call with level 3, so debug messages and every
     * higher level are logged.
     */
    public static Logger4 getInstance() {
        Logger4 logger4;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new Logger4(3);
            }
            logger4 = instance;
        }
        return logger4;
    }

    /**
     * Tags are "WM-" plus at most 20 characters of name, 23 characters in all; a 25-character name
     * keeps only its first 20.
     */
    public static String makeLogTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public final void debug(String tag, String message) {
        // Levels follow Log's constants, 3 for debug, 4 info, 5 warn and 6 error; a message is
        // written when level is at or below the message's own level.
        if (this.level <= 3) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (this.level <= 6) {
            Log.e(tag, message);
        }
    }

    public final void error(String tag, String message, Throwable th) {
        if (this.level <= 6) {
            Log.e(tag, message, th);
        }
    }

    public final void info(String tag, String message) {
        if (this.level <= 4) {
            Log.i(tag, message);
        }
    }

    public final void warning(String tag, String message) {
        if (this.level <= 5) {
            Log.w(tag, message);
        }
    }
}
