/*
 * Throws when a value is null, or with an illegal-state message.
 */
package unnamed;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
