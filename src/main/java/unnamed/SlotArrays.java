/*
 * Holds two parallel arrays of the same size, one value and one Entry per slot.
 */
package unnamed;

public final class SlotArrays {
    public final Object[] values;
    public final Entry[] callbacks;

    public SlotArrays(int size, Owner owner) {
        this.values = new Object[size];
        this.callbacks = new Entry[size];
    }
}
