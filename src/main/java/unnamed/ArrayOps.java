/*
 * A fixed-size list backed by the given array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayOps {
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }
}
