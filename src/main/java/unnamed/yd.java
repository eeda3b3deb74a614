/*
 * Array helper: checks that the first n elements are not null.
 */
package unnamed;

public final class yd {
    public static void e0(int n, Object[] array) {
        for (int i = 0; i < n; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
