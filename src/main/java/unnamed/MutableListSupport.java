/*
 * Reads a list from an object field by raw offset and, when it is not mutable, writes a mutable
 * copy back before returning it.
 */
package unnamed;

public final class MutableListSupport {
    // Replaces the list stored at the given field offset with a mutable, larger copy when it is not mutable.
    public static GrowableList ensureMutableList(long offset, Object obj) {
        GrowableList list = (GrowableList) UnsafeUtils.getObject(offset, obj);
        if (!((ArrayBackedList) list).isMutable) {
            ArrayBackedList backing = (ArrayBackedList) list;
            int count = backing.count;
            // An empty list gets capacity 10; otherwise capacity doubles, so 6 elements give 12.
            list = backing.copyWithCapacity(count == 0 ? 10 : count * 2);
            UnsafeUtils.putObject(offset, obj, list);
        }
        return list;
    }
}
