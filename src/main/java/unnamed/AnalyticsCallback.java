/*
 * Listener for player analytics events; MetricsListener is one.
 */
package unnamed;

public interface AnalyticsCallback {
}
