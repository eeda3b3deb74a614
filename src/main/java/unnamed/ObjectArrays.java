/*
 * Array helper: checks that the first n elements are not null.
 */
package unnamed;

public final class ObjectArrays {
    public static void checkElementsNotNull(int n, Object[] array) {
        for (int i = 0; i < n; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
