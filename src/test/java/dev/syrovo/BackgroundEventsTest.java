/*
 * Tests that feed JSON events of the core straight into Native.onEvent and check what the app does
 * with them: the notifications it posts, replaces or cancels, the services it starts and stops,
 * and the lock flag it keeps. Each test runs after the harness reset and after coreStarted, so the
 * core is started and notifications may be posted. A notification is looked up by tag and id
 * through the shadow NotificationManager, and a null result means none is shown. No test idles the
 * looper after an event, so every check relies on onEvent having done its work before it returns.
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionInvoker;
import unnamed.AppHelpers;
import unnamed.ChatRegistry;

/** The core's events (Native.onEvent) becoming notifications and service starts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundEventsTest extends AppHarness {

    @Before
    public void coreStarted() {
        // Granted before the core starts, so each test begins with the right to post
        // notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startCore();
    }

    private Notification notification(String tag, int id) {
        // Returns null when nothing with that tag and id is posted; the tests use this to check
        // that a notice was withdrawn or never shown.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(tag, id);
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into the text "null" instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** The intent a tap on the notification sends. */
    private static Intent tapIntent(Notification notification) {
        // The intent saved in the notification's PendingIntent; the tests read its action, target
        // class and extras from it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void notifyPostsANoticeThatOpensItsAddress() {
        Native.onEvent("{\"type\":\"notify\",\"id\":\"m1\",\"title\":\"New file\",\"body\":\"a.txt\",\"url\":\"http://site.dht/a\"}");
        // A notify event's id becomes the notification id through its hashCode, under the tag
        // "notify".
        Notification n = notification("notify", "m1".hashCode());
        assertEquals("New file", title(n));
        Intent tap = tapIntent(n);
        assertEquals("dev.syrovo.OPEN_NOTIFY", tap.getAction());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://site.dht/a", tap.getStringExtra("url"));
    }

    @Test
    public void updateIsAnnouncedOncePerVersionAndWithdrawnOnceInstalled() {
        String available = "{\"type\":\"update\",\"status\":\"available\",\"latest\":\"2.0.0\"}";
        Native.onEvent(available);
        Notification first = notification("update", 1);
        assertEquals("my_devices#updates", tapIntent(first).getStringExtra("url"));
        Native.onEvent(available);
        // assertSame holds only if the second event for the same version left the first
        // Notification object in place rather than posting a new one.
        assertSame(first, notification("update", 1));

        // Makes the installed version equal to the announced one; the start check that
        // ensureStarted runs then has to cancel the notice.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.0";
        Native.INSTANCE.ensureStarted(app);
        assertNull(notification("update", 1));
    }

    @Test
    public void updateNoticeNeedsANewerVersionAndTheUiAway() {
        // Parts are compared as numbers, so 1.10.0 is newer than 1.9.5; surrounding spaces are
        // ignored; an equal version is not newer, and a version with two parts, a non-numeric part
        // or an unreadable current version gives false.
        assertTrue(AppHelpers.isVersionNewer("1.10.0", "1.9.5"));
        assertTrue(AppHelpers.isVersionNewer(" 2.0.0 ", "1.0.0"));
        assertFalse(AppHelpers.isVersionNewer("1.9.5", "1.10.0"));
        assertFalse(AppHelpers.isVersionNewer("1.0.0", "1.0.0"));
        assertFalse(AppHelpers.isVersionNewer("2.0", "1.0.0"));
        assertFalse(AppHelpers.isVersionNewer("2.x.0", "1.0.0"));
        assertFalse(AppHelpers.isVersionNewer("2.0.0", "?"));

        Native.onEvent("{\"type\":\"update\",\"status\":\"ready\",\"latest\":\"1.0.0\"}");
        assertNull(notification("update", 1));
        // While the UI is visible even a newer ready version posts nothing; the notice appears
        // only once the UI is away, and a "latest" status withdraws it.
        Native.INSTANCE.setUiVisible(true);
        Native.onEvent("{\"type\":\"update\",\"status\":\"ready\",\"latest\":\"3.0.0\"}");
        assertNull(notification("update", 1));
        Native.INSTANCE.setUiVisible(false);
        Native.onEvent("{\"type\":\"update\",\"status\":\"ready\",\"latest\":\"3.0.0\"}");
        assertNotNull(notification("update", 1));
        Native.onEvent("{\"type\":\"update\",\"status\":\"latest\"}");
        assertNull(notification("update", 1));
    }

    @Test
    public void contactRequestHidesTheNicknameWhileLocked() {
        Native.onEvent("{\"type\":\"comm_request\",\"key\":\"k1\",\"card\":{\"nick\":\"Ann\"}}");
        // The harness leaves the app locked, so the title leaves out the nickname; a link event of
        // kind lock with locked false then unlocks it.
        assertEquals("Новая заявка в контакты", title(notification("notify", "comm:k1".hashCode())));
        Native.onEvent("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false}");
        Native.onEvent("{\"type\":\"comm_request\",\"key\":\"k2\",\"card\":{\"nick\":\"Ann\"}}");
        Notification n = notification("notify", "comm:k2".hashCode());
        // Unlocked, the title names the sender, and a tap opens the communicator address.
        assertEquals("Ann хочет добавить вас в контакты", title(n));
        assertEquals("communicator", tapIntent(n).getStringExtra("url"));
    }

    @Test
    public void chatMessagesWhileAwayGiveOneNoticePerChat() {
        // Unlocked, so each chat notice is titled with the sender's name.
        Native.INSTANCE.setLocked(false);
        Native.onEvent("{\"type\":\"comm_msg\",\"chat\":\"c1\",\"name\":\"Ann\",\"text\":\"hi\"}");
        Native.onEvent("{\"type\":\"comm_msg\",\"chat\":\"c1\",\"name\":\"Ann\",\"text\":\"there\"}");
        Native.onEvent("{\"type\":\"comm_msg\",\"chat\":\"c2\",\"name\":\"Bob\",\"text\":\"yo\"}");
        Notification n = notification("chat", "chat:c1".hashCode());
        assertEquals("Ann", title(n));
        assertEquals("c1", tapIntent(n).getStringExtra("chat"));
        // Two messages of one chat give a single notice under "chat:" plus the chat id, while the
        // registry keeps both texts in arrival order.
        assertEquals(Arrays.asList("hi", "there"), ChatRegistry.chats.get("c1"));
        assertNotNull(notification("chat", "chat:c2".hashCode()));

        Native.INSTANCE.setUiVisible(true);
        Native.onEvent("{\"type\":\"comm_msg\",\"chat\":\"c3\",\"name\":\"Cy\",\"text\":\"on screen\"}");
        // With the UI visible a message posts no notice.
        assertNull(notification("chat", "chat:c3".hashCode()));
    }

    @Test
    public void badgesWithNothingUnreadClearTheChatNotices() {
        Native.onEvent("{\"type\":\"comm_msg\",\"chat\":\"c1\",\"text\":\"hi\"}");
        Native.onEvent("{\"type\":\"badges\",\"comm\":2}");
        // A nonzero unread count leaves the chat notices as they are.
        assertNotNull(notification("chat", "chat:c1".hashCode()));
        Native.onEvent("{\"type\":\"badges\",\"comm\":0}");
        // A count of zero cancels each chat notice and empties the registry.
        assertNull(notification("chat", "chat:c1".hashCode()));
        assertTrue(ChatRegistry.chats.isEmpty());
    }

    @Test
    public void transferProgressIsShownUntilTheTransferEnds() {
        Native.onEvent("{\"type\":\"denas_transfer\",\"active\":true,\"done\":2,\"total\":5,\"name\":\"a.txt\"}");
        Notification n = notification("transfer", 1);
        // done and total become the progress and its maximum, here 2 of 5; an inactive event
        // cancels the notice.
        assertEquals(2, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(5, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        Native.onEvent("{\"type\":\"denas_transfer\",\"active\":false}");
        assertNull(notification("transfer", 1));
    }

    @Test
    public void cloudImportShowsProgressThenItsEnd() {
        Native.onEvent("{\"type\":\"cloud_import\",\"done\":1,\"total\":3,\"name\":\"photos\"}");
        // The text is done, " / ", total, two spaces and the name.
        assertEquals("1 / 3  photos", String.valueOf(notification("cloud_import", 1).extras.getCharSequence(Notification.EXTRA_TEXT)));
        Native.onEvent("{\"type\":\"cloud_import_done\"}");
        Notification n = notification("cloud_import", 1);
        assertEquals("Импорт завершён", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notice that follows the done event stays posted but is no longer ongoing, so the
        // user can dismiss it.
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void outboxWithWaitingMessagesIsShownUntilEmpty() {
        Native.onEvent("{\"type\":\"comm_outbox\",\"count\":2}");
        // The count is shown at the end of the title; a count of zero cancels the notice.
        assertTrue(title(notification("outbox", 1)).endsWith(": 2"));
        Native.onEvent("{\"type\":\"comm_outbox\",\"count\":0}");
        assertNull(notification("outbox", 1));
    }

    @Test
    public void tripStartsAndStopsTripService() {
        Native.onEvent("{\"type\":\"trip\",\"active\":true,\"title\":\"To the sea\"}");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TripService.class.getName(), started.getComponent().getClassName());
        // The trip title travels to TripService as the "title" extra; an inactive trip stops the
        // service.
        assertEquals("To the sea", started.getStringExtra("title"));
        Native.onEvent("{\"type\":\"trip\",\"active\":false}");
        assertEquals(TripService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void brokenEventIsDroppedButReachesTheListeners() {
        List<Object> got = new ArrayList<>();
        Native.INSTANCE.setServiceListener(new ActionInvoker() {
            @Override
            public Object invoke(Object value) {
                return got.add("service " + value);
            }
        });
        Native.INSTANCE.setListener(new ActionInvoker() {
            @Override
            public Object invoke(Object value) {
                return got.add("ui " + value);
            }
        });
        // Cut-off JSON that cannot be parsed.
        String broken = "{\"type\":\"notify\",\"id\":\"m2\",";
        Native.onEvent(broken);
        assertNull(notification("notify", "m2".hashCode()));
        // The raw string still reaches both listeners, the service listener first and then the UI
        // listener.
        assertEquals(Arrays.asList("service " + broken, "ui " + broken), got);
    }

    @Test
    public void eventsAreMatchedOnTheirOwnType() {
        // Only the event's own top-level type counts; a "notify" nested inside another event posts
        // nothing.
        Native.onEvent("{\"type\":\"other\",\"inner\":{\"type\":\"notify\",\"id\":\"m3\"}}");
        assertNull(notification("notify", "m3".hashCode()));
        // The lock kind is acted on only in an event of type "link".
        Native.onEvent("{\"type\":\"other\",\"kind\":\"lock\",\"locked\":false}");
        assertTrue(Native.INSTANCE.getLocked());
        Native.onEvent("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false}");
        assertFalse(Native.INSTANCE.getLocked());

        Native.INSTANCE.setUiVisible(true);
        Native.INSTANCE.setCommVisible(true);
        // With both the UI and the communicator visible a contact request posts no notice; with
        // the communicator hidden it does, though the UI is still visible.
        Native.onEvent("{\"type\":\"comm_request\",\"key\":\"k3\"}");
        assertNull(notification("notify", "comm:k3".hashCode()));
        Native.INSTANCE.setCommVisible(false);
        Native.onEvent("{\"type\":\"comm_request\",\"key\":\"k3\"}");
        assertNotNull(notification("notify", "comm:k3".hashCode()));
    }
}
