/*
 * Starting MainActivity with no intent gives one open tab and visible address and component bars.
 * It also sends browser_info, link_state and a wake_token message carrying the token stored in the
 * push-token file.
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {
    @Test
    public void mainActivityOpensWithItsStartTabBarsAndCoreMessages() throws Exception {
        MainActivity activity = start(null);

        assertEquals(1, activity.tabs.size());
        assertTrue(activity.tabs.get(0).session.isOpen());
        assertEquals(View.VISIBLE, activity.address.getVisibility());
        assertEquals(View.VISIBLE, activity.componentBar.barView.getVisibility());
        assertFalse(sent("browser_info").isEmpty());
        assertFalse(sent("link_state").isEmpty());
        // The push token task runs on a thread of its own; it sends this installation's token.
        String token = Files.readString(new File(app.getFilesDir(), "push-token").toPath());
        // The whole message is compared as text, so its fields, their order and the token must all
        // match exactly.
        assertEquals("{\"type\":\"wake_token\",\"token\":\"" + token + "\"}", awaitSent("wake_token").toString());
    }
}
