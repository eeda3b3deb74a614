/*
 * Helper that throws IllegalStateException with the given message.
 */
package unnamed;

public class yz {
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
