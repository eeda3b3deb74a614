/*
 * The connection and connection-failure listeners of a service client as one type.
 */
package unnamed;

public interface ClientCallbacks extends ConnectionCallback, ConnectionFailedListener {
}
