package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityOpensWithItsStartTabBarsAndCoreMessages() throws Exception {
        File sent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl");
        sent.delete();
        unnamed.PushSupport.instances.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.tabs.size());
        assertTrue(activity.tabs.get(0).session.isOpen());
        assertEquals(View.VISIBLE, activity.address.getVisibility());
        assertEquals(View.VISIBLE, activity.componentBar.barView.getVisibility());
        String lines = new String(Files.readAllBytes(sent.toPath()), "UTF-8");
        assertTrue(lines.contains("\"type\":\"browser_info\""));
        assertTrue(lines.contains("\"type\":\"link_state\""));
        for (int i = 0; i < 250 && !lines.contains("wake_token"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            lines = new String(Files.readAllBytes(sent.toPath()), "UTF-8");
        }
        String token = new String(Files.readAllBytes(new File(sent.getParentFile(), "push-token").toPath()), "UTF-8");
        assertTrue(lines.contains("{\"type\":\"wake_token\",\"token\":\"" + token + "\"}"));
    }
}
