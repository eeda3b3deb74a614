/*
 * Small number helpers: compact text form of an int, and a check that a value is not negative.
 */
package unnamed;

public final class Strings {
    public static String intToStringMaxRadix(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }

    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
