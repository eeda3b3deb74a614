/*
 * The network connection a logged event was made on.
 */
package unnamed;

public final class ConnectionInfo {
}
