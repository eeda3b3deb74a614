package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHelpers;

/** Pushes through WakeService, delivered as the push stand-in's intents. */
@RunWith(RobolectricTestRunner.class)
public class WakeServiceTest extends CoreTestBase {
    private WakeService service;

    @Before
    public void startedApp() {
        startCore();
        new File(app.getFilesDir(), "core-sent.jsonl").delete();
    }

    @Test
    public void newTokenStartsTheCoreAndIsSent() throws Exception {
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"));
        await(this::done);
        assertEquals(1, sent("browser_info").size());
        assertEquals("t1", sent("wake_token").get(0).getString("token"));
    }

    @Test
    public void updatePushChecksUntilTheCoreReportsTheResult() throws Exception {
        push(message("k", "update"));
        await(() -> !sent("update_check").isEmpty());
        long pushed = System.currentTimeMillis();
        Native.onEvent("{\"type\":\"update\",\"status\":\"latest\"}");
        await(this::done);
        assertTrue(System.currentTimeMillis() - pushed < 3_000);
        assertNull(AppHelpers.updateLatch);
    }

    @Test
    public void updatePushStopsResendingWhileCheckingAndEndsAfterNineSeconds() throws Exception {
        push(message("k", "update"));
        await(() -> !sent("update_check").isEmpty());
        Native.onEvent("{\"type\":\"update\",\"status\":\"checking\"}");
        long checking = System.currentTimeMillis();
        Thread.sleep(2_000);
        assertFalse(done());
        await(this::done, 12_000);
        assertTrue(System.currentTimeMillis() - checking >= 7_000);
        assertEquals(1, sent("update_check").size());
    }

    @Test
    public void presencePushPullsAndWaitsForTheCoreToGoQuiet() throws Exception {
        push(message("w", "1"));
        await(() -> sent("notify_pull").size() == 1 && sent("live_pulse").size() == 1);
        String chat = "{\"type\":\"comm_msg\"}";
        Native.onEvent(chat);
        Thread.sleep(2_500);
        assertFalse(done());
        long last = System.currentTimeMillis();
        Native.onEvent(chat);
        Native.onEvent("{\"type\":\"notify_pulled\"}");
        Thread.sleep(1_000);
        assertFalse(done());
        await(this::done, 5_000);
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

    private static void await(Callable<Boolean> condition) throws Exception {
        await(condition, 5_000);
    }

    private static void await(Callable<Boolean> condition, long limitMs) throws Exception {
        long end = System.currentTimeMillis() + limitMs;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
