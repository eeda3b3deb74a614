/*
 * A generated protocol buffer message with the fields it read but does not know.
 */
package unnamed;

public abstract class LiteMessage extends MessageBase {
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT;
}
