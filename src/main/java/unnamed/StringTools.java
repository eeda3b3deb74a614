/*
 * Text helpers: trimming, and splitting at any of the given characters (empty parts kept).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims text and splits it at single delimiter characters, keeping empty parts between
 * neighbouring delimiters.
 */
public final class StringTools {
    public static CharSequence trim(CharSequence text) {
        return StringUtils.trim(text);
    }

    /**
     * Example: "a,,b" with ',' gives "a", "", "b"; k delimiter hits give k+1 parts, and empty text
     * gives one empty part.
     */
    public static List split(CharSequence text, char[] delimiters) {
        ArrayList parts = new ArrayList();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    parts.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        // Adds the tail after the last delimiter, so a trailing delimiter yields a final empty
        // part.
        parts.add(s.substring(start));
        return parts;
    }
}
