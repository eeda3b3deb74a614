/*
 * Listener for a service client's failure to connect.
 */
package unnamed;

public interface ConnectionFailedListener {
}
