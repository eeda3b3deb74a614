/*
 * Formatting of log output.
 */
package unnamed;

public final class LogFormat {
    public static void appendLogSite(int kind, LogSiteInfo site, StringBuilder builder) {
        builder.append(site);
    }
}
