/*
 * Throws the errors of collection factories.
 */
package unnamed;

public final class Errors {
    public static void duplicateElement(Object element, String prefix) {
        throw new IllegalArgumentException(prefix + element);
    }
}
