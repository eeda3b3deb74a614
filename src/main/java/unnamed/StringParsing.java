/*
 * Parses a decimal long, giving null for text that is not one.
 */
package unnamed;

public final class StringParsing {
    public static Long toLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
