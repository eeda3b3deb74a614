/*
 * Checks how WakeService handles pushes. push() builds the service with a messaging intent and
 * runs one start command, and done() reports when the service has stopped itself. Each test begins
 * from startedApp(), which starts the core and clears the sent-message log. A new token is passed
 * on as wake_token, and an update push keeps sending update_check until the core reports an update
 * status. A presence push sends notify_pull and live_pulse and ends only after notify_pulled and a
 * quiet spell.
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHelpers;

/** Pushes through WakeService, delivered as the push stand-in's intents. */
@RunWith(RobolectricTestRunner.class)
public class WakeServiceTest extends AppHarness {
    private WakeService service;

    @Before
    public void startedApp() {
        // Starting the core and then clearing what it sent keeps start-up messages out of each
        // test's counts.
        startCore();
        clearSent();
    }

    @Test
    public void newTokenStartsTheCoreAndIsSent() throws Exception {
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"));
        await(this::done);
        // Exactly one browser_info follows the clear.
        assertEquals(1, sent("browser_info").size());
        assertEquals("t1", sent("wake_token").get(0).getString("token"));
    }

    @Test
    public void updatePushChecksUntilTheCoreReportsTheResult() throws Exception {
        push(message("k", "update"));
        await(() -> !sent("update_check").isEmpty());
        // The push still waits when the core's result comes; the result releases its wait, and it ends
        // with no further check than the send already under way.
        CountDownLatch waiting = AppHelpers.updateLatch;
        assertFalse(done());
        Native.onEvent("{\"type\":\"update\",\"status\":\"latest\"}");
        // The "latest" status counts the push's latch down to 0 at once.
        assertEquals(0, waiting.getCount());
        int checks = sent("update_check").size();
        await(this::done);
        assertTrue(sent("update_check").size() <= checks + 1);
        // Once the push is done, the latch is cleared to null.
        assertNull(AppHelpers.updateLatch);
    }

    @Test
    public void updatePushStopsResendingWhileCheckingAndEndsAfterNineSeconds() throws Exception {
        long pushed = System.currentTimeMillis();
        push(message("k", "update"));
        await(() -> !sent("update_check").isEmpty());
        // A "checking" status stops further checks but keeps the push waiting.
        Native.onEvent("{\"type\":\"update\",\"status\":\"checking\"}");
        // At most the send already under way when the status came follows it.
        int checks = sent("update_check").size();
        Thread.sleep(2_000);
        assertFalse(done());
        await(this::done);
        // The push still ends, no sooner than 9 seconds after it came.
        assertTrue(System.currentTimeMillis() - pushed >= 9_000);
        assertTrue(sent("update_check").size() <= checks + 1);
    }

    @Test
    public void presencePushPullsAndWaitsForTheCoreToGoQuiet() throws Exception {
        push(message("w", "1"));
        // A push with key "w" sends exactly one notify_pull and one live_pulse.
        await(() -> sent("notify_pull").size() == 1 && sent("live_pulse").size() == 1);
        String chat = "{\"type\":\"comm_msg\"}";
        Native.onEvent(chat);
        Thread.sleep(2_500);
        // 2.5 seconds after the last event the push is still waiting, so quiet alone does not end
        // it before notify_pulled arrives.
        assertFalse(done());
        long last = System.currentTimeMillis();
        Native.onEvent(chat);
        Native.onEvent("{\"type\":\"notify_pulled\"}");
        await(this::done);
        // After notify_pulled, the push ends no sooner than 2 seconds after the last event.
        assertTrue(System.currentTimeMillis() - last >= 2_000);
    }

    private static Intent message(String key, String value) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra(key, value);
    }

    private void push(Intent intent) {
        service = Robolectric.buildService(WakeService.class, intent).create().startCommand(0, 1).get();
    }

    /** The push is handled once the service stops itself. */
    private boolean done() {
        return shadowOf(service).isStoppedBySelf();
    }
}
