/*
 * Immutable pair of a byte tag and a payload; the ValuePart constructors wrap parts in an array,
 * and the two-part form always uses tag '>'.
 */
package unnamed;

public final class TaggedValue {
    public final byte tag;
    public final Object payload;

    public TaggedValue(int tag, Object payload) {
        // Tags outside -128 to 127 wrap around; for example 300 becomes 44.
        this.tag = (byte) tag;
        this.payload = payload;
    }

    public TaggedValue(int tag, ValuePart payload) {
        this.tag = (byte) tag;
        this.payload = new ValuePart[]{payload};
    }

    public TaggedValue(ValuePart a, ValuePart b) {
        this.tag = '>'; // 62
        payload = new ValuePart[]{a, b};
    }
}
