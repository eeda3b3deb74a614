/*
 * Prefix test of a text, optionally ignoring case.
 */
package unnamed;

public final class rj1 {
    public static boolean t0(String text, String prefix, boolean ignoreCase) {
        return StringChecks.startsWith(text, prefix, ignoreCase);
    }
}
