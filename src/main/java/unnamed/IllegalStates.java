/*
 * Helper that throws IllegalStateException with the given message.
 */
package unnamed;

public class IllegalStates {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
