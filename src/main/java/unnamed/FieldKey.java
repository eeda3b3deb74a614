/*
 * Logging metadata key with a name, whether it may repeat, and whether repeated values are
 * written one element at a time.
 */
package unnamed;

import java.util.Iterator;

public class FieldKey extends MetadataKey {
    public final String name;
    public final boolean repeated;
    public final boolean perElement;

    public FieldKey(String name, boolean repeated, boolean perElement) {
        this.name = name;
        this.repeated = repeated;
        this.perElement = perElement;
    }

    // Hands each value to the visitor under this key's name.
    public void writeAll(Iterator values, ValueVisitor visitor) {
        while (values.hasNext()) {
            visitor.visit(values.next(), name);
        }
    }
}
