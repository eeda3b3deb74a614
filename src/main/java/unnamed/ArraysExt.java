/*
 * The non-null elements of an array, in order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArraysExt {
    public static ArrayList filterNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
