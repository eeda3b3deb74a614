/*
 * Listener for a service client's connection.
 */
package unnamed;

public interface ConnectionCallback {
}
