/*
 * Settings a service client is built with.
 */
package unnamed;

public final class ClientConfig {
}
