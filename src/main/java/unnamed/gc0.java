/*
 * String helper: appends three strings to a builder and returns its text.
 */
package unnamed;

public final class gc0 {
    public static String f(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
