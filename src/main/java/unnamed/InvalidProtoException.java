/*
 * Thrown when protocol buffer data cannot be parsed; invalidWireType gives the exception for a tag
 * with an invalid wire type.
 */
package unnamed;

public final class InvalidProtoException extends InvalidProtocolBufferException {
    public InvalidProtoException(String message) {
        super(message);
    }

    public static InvalidWireTypeException invalidWireType() {
        return new InvalidWireTypeException();
    }
}
