/*
 * Tests whether a text contains another, optionally ignoring case.
 */
package unnamed;

public final class jj1 {
    public static boolean u0(String text, String other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }
}
