/*
 * Joins three texts.
 */
package unnamed;

/**
 * Joins three texts in order; a null part appears as "null".
 */
public final class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
