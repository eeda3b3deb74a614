/*
 * Base of logged events. Also carries the log site and time, in nanoseconds, that an error report
 * about a log statement prints.
 */
package unnamed;

public abstract class AbstractLogEvent {
    public LogSiteInfo logSite;
    public long timestampNanos;
}
