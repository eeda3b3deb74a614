/*
 * Builds a message starting from its default instance.
 */
package unnamed;

public final class MessageBuilder {
    private final ProtoMessageBase defaultInstance;

    public MessageBuilder(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
