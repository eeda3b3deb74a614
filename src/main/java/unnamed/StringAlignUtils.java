/*
 * Text helpers: blank test, the first n characters, trimming, and the part before a delimiter.
 */
package unnamed;

public final class StringAlignUtils {
    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** The first n characters, or the whole text when it is shorter. */
    public static String truncate(int n, String text) {
        return StringUtils.take(n, text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringUtils.trim(text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringUtils.substringBefore(text, delimiter);
    }
}
