/*
 * Messages of the chats that have an open notification, by chat id (each a list of lines).
 */
package unnamed;

import java.util.HashMap;

public final class ChatRegistry {
    public static final HashMap chats = new HashMap();

    private ChatRegistry() {
    }
}
