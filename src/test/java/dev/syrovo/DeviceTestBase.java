package dev.syrovo;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the background and device tests: key store, an empty core-sent.jsonl, polling. */
public abstract class DeviceTestBase {
    protected Application app;

    @Before
    public void baseSetUp() {
        amanat.KeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        sentFile().delete();
    }

    protected File sentFile() {
        return new File(app.getFilesDir(), "core-sent.jsonl");
    }

    /** The messages the app sent to the core stand-in, optionally only those of one type. */
    protected List<JSONObject> sent(String type) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (!sentFile().exists()) return out;
        for (String line : Files.readAllLines(sentFile().toPath())) {
            JSONObject json = new JSONObject(line);
            if (type == null || type.equals(json.optString("type"))) out.add(json);
        }
        return out;
    }

    /** Runs the main looper until the condition holds (work on other threads posts to it); fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected boolean hasSent(String type) {
        try {
            return !sent(type).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
