/*
 * Tests whether a text contains another, optionally ignoring case.
 */
package unnamed;

public final class TextSearch {
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }
}
