/*
 * Thrown when a message cannot be parsed.
 */
package unnamed;

public final class ProtoParseException extends InvalidProtocolBufferException {
    public ProtoParseException(String message) {
        super(message);
    }
}
