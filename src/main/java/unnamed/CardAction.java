/*
 * Link of the component card, picked by kind: 0 all devices' tabs, 1 a chat row and 2 all chats
 * (the communicator), 3 the cloud, 4 the devices overview, 5 the terminal. It hands the command to
 * the card's callbacks.
 */
package unnamed;

public final class CardAction implements Block {
    private static final String[] COMMANDS = {"tabs", "comm", "comm", "cloud", "devices", "terminal"};

    public final CardBuilder builder;
    public final byte kind;

    public CardAction(CardBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        builder.callbacks.invoke(COMMANDS[kind]);
        return Success.INSTANCE;
    }
}
