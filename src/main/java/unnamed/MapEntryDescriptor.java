/*
 * Describes the entries of a map field: key type, value type and the default value.
 */
package unnamed;

public final class MapEntryDescriptor {
    private final FieldKind keyType;
    private final FieldKind valueType;
    private final Object defaultValue;

    public MapEntryDescriptor(FieldKind keyType, FieldKind valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
