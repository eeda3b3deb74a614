/*
 * Stand-in for GeckoView's org.mozilla.gecko.util.XPCOMEventTarget: the launcher thread (one
 * worker thread named GeckoLauncher), a check that code runs on it, and h, an engine-side
 * callback that has nothing to do here.
 */
package org.mozilla.gecko.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class XPCOMEventTarget {
    private static final Executor launcher = Executors.newSingleThreadExecutor(r -> new Thread(r, "GeckoLauncher"));

    private XPCOMEventTarget() {}

    public static Executor launcherThread() {
        return launcher;
    }

    public static void assertOnLauncherThread() {
        if (!Thread.currentThread().getName().equals("GeckoLauncher")) {
            throw new AssertionError("not on the launcher thread");
        }
    }

    public static void h(String message) {
    }
}
