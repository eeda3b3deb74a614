/*
 * Chat notifications while the UI is hidden: each incoming message is added to its chat's lines
 * in ChatRegistry and shown as one notification per chat (tag "chat", id of "chat:"+chat) that
 * opens the chat; an unread count of 0 clears them. On a locked device names and texts are hidden.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CommNotifier {
    private CommNotifier() {
    }

    /**
     * Outgoing messages and messages without a chat id return before anything is stored. Otherwise
     * each call appends one line to the chat's history, and the notification is rebuilt from that
     * history.
     */
    public static void showMessage(Context context, JSONObject message) {
        if (message.optBoolean("out")) return;
        String chat = message.optString("chat");
        if (chat.length() == 0) return;
        // While the device is locked, both name and text are blank. The title then falls back to
        // the localized new-message string, and an empty line is still added to the history.
        boolean hidden = Native.INSTANCE.getLocked();
        String name = hidden ? "" : message.optString("name");
        String title = name.length() > 0 ? name : Localization.formatString("Новое сообщение");
        String text = hidden ? "" : message.optString("text");
        ArrayList<String> lines;
        synchronized (ChatRegistry.chats) {
            lines = (ArrayList<String>) ChatRegistry.chats.get(chat);
            if (lines == null) {
                lines = new ArrayList<>();
                ChatRegistry.chats.put(chat, lines);
            }
            lines.add(text);
            while (lines.size() > 6) lines.remove(0);
            // The loop above keeps only the six newest lines, so a seventh message drops the
            // first. The copy lets the InboxStyle be filled outside the lock while other threads
            // change the shared list.
            lines = new ArrayList<>(lines);
        }
        Context app = context.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        if (manager == null) return;
        manager.createNotificationChannel(new NotificationChannel("chats", "Сообщения", NotificationManager.IMPORTANCE_HIGH));
        // setBadge cancels with the same formula, so the two must stay in step. One chat always
        // maps to one id, so a new message replaces that chat's notification. The id is also the
        // PendingIntent request code, which keeps each chat's extras apart, and
        // FLAG_UPDATE_CURRENT refreshes them.
        int id = ("chat:" + chat).hashCode();
        Intent intent = new Intent(app, MainActivity.class).setAction("dev.syrovo.OPEN_NOTIFY")
                .putExtra("url", "communicator").putExtra("chat", chat)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (String line : lines) style.addLine(line);
        manager.notify("chat", id, new Notification.Builder(app, "chats").setSmallIcon(AppResources.ic_stat_browser)
                .setContentTitle(title).setContentText(text).setStyle(style).setNumber(lines.size())
                .setCategory(Notification.CATEGORY_MESSAGE).setAutoCancel(true).setShowWhen(true)
                .setContentIntent(PendingIntent.getActivity(app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /** With no unread messages left, the chat notifications are removed. */
    public static void setBadge(Context context, int unread) {
        // Any positive count leaves the notifications alone; zero or a negative count cancels
        // every chat in the registry.
        if (unread > 0) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        synchronized (ChatRegistry.chats) {
            for (Object chat : ChatRegistry.chats.keySet()) {
                // Without a NotificationManager nothing is cancelled, but the registry is still
                // cleared below.
                if (manager != null) manager.cancel("chat", ("chat:" + chat).hashCode());
            }
            ChatRegistry.chats.clear();
        }
    }
}
