/*
 * Uploads stored events: the store of events and the store of metrics about them.
 */
package unnamed;

public final class UploadRunner {
    public EventStore eventStore;
    public EventStore metricsStore;
}
