/*
 * A cell holding one value that is read and swapped atomically through Unsafe at VALUE_OFFSET.
 */
package unnamed;

public final class StateCell {
    public static final long VALUE_OFFSET = UnsafeAccess.offsetOf(StateCell.class, "value");

    private volatile Object value;

    public StateCell(Object value) {
        this.value = value;
    }

    public final boolean compareAndSet(Object expected, Object update) {
        return UnsafeAccess.UNSAFE.compareAndSwapObject(this, VALUE_OFFSET, expected, update);
    }
}
