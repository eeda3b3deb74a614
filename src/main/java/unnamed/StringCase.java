/*
 * Locale-independent case conversion.
 */
package unnamed;

import java.util.Locale;

/**
 * Uppercases using US locale rules, so results never depend on device locale.
 */
public final class StringCase {
    public static String toUpper(String text) {
        return text.toUpperCase(Locale.US);
    }
}
