/*
 * Stand-in for GeckoView's org.mozilla.gecko.crashhelper.CrashHelper, whose crash_generator is a
 * native minidump writer. There is no crash reporter here, so it writes nothing.
 */
package org.mozilla.gecko.crashhelper;

public final class CrashHelper {
    private CrashHelper() {}

    public static void crash_generator(String buildId, int pid, int minidumpFd, String extras, int logcatFd) {
    }
}
