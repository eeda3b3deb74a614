/*
 * Stand-in for GeckoView's org.mozilla.gecko.process.GeckoProcessManager: its single instance f,
 * and c, which tells whether a process type is a content process (those use indexed service names).
 */
package org.mozilla.gecko.process;

public final class GeckoProcessManager {
    public static final GeckoProcessManager f = new GeckoProcessManager();

    private GeckoProcessManager() {}

    public static boolean c(GeckoProcessType type) {
        return type == GeckoProcessType.CONTENT_ISOLATED_WITH_ZYGOTE;
    }
}
