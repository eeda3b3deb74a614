/*
 * Default backoff policy, picked by a kind byte.
 */
package unnamed;

public final class DefaultBackoff {
    public DefaultBackoff(byte kind) {
    }
}
