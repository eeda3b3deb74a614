/*
 * The event store and the upload scheduler, used to reschedule stored events. It is also a
 * Dispatcher2, since TaggedRunnable reaches it under that name.
 */
package unnamed;

public final class StoreHolder extends Dispatcher2 {
    public DatabaseProvider databaseProvider;
    public TransportContextBuilder scheduler;

    public StoreHolder(Url url) {
        super(url);
    }
}
