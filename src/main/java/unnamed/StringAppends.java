/*
 * String helper: appends three strings to a builder and returns its text.
 */
package unnamed;

public final class StringAppends {
    public static String concat(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
