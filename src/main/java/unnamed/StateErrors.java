/*
 * Throws the IllegalStateException for a call made in a state that does not allow it.
 */
package unnamed;

public final class StateErrors {

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
