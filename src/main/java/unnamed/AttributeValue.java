/*
 * The value message of a SearchQuery attribute; it has no fields here.
 */
package unnamed;

public final class AttributeValue {
    private static final AttributeValue DEFAULT_INSTANCE = new AttributeValue();

    public static AttributeValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
