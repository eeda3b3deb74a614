/*
 * Marks the builder as sealed and turns its first count elements into a value through
 * ReadOnlyArrayList.fromArray.
 */
package unnamed;

public final class ArrayChannel extends ArrayBuilder {
    public final ReadOnlyList seal() {
        this.sealed = true;
        // The whole backing array is passed along with count, so slots past count are left to
        // fromArray to ignore.
        return ReadOnlyArrayList.fromArray(this.count, this.elements);
    }

    public ArrayChannel(int capacity) {
        super(capacity);
    }
}
