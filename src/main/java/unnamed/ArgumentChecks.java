/*
 * Argument check that throws IllegalArgumentException with a message built from a "%s" template.
 */
package unnamed;

public final class ArgumentChecks {
    public static void checkArgument(boolean expression, String template, long value) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
