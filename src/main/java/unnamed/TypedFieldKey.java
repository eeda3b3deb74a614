/*
 * Logging metadata key built with a label, value class, repeat flag and per-element flag.
 */
package unnamed;

public class TypedFieldKey extends FieldKey {
    public TypedFieldKey(String label, Class type, boolean repeated, boolean perElement) {
        super(label, repeated, perElement);
    }
}
