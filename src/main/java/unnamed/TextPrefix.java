/*
 * Prefix test of a text, optionally ignoring case.
 */
package unnamed;

public final class TextPrefix {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringChecks.startsWith(text, prefix, ignoreCase);
    }
}
