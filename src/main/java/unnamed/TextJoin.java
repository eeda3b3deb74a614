/*
 * Puts a text in front of a number: concat(3, "at index ") gives "at index 3".
 */
package unnamed;

public final class TextJoin {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
