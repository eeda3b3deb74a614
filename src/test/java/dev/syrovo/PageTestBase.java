package dev.syrovo;

import android.app.AlertDialog;
import android.net.Uri;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.mozilla.geckoview.GeckoSession;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page tests' set-up: MainActivity started at its first run, its notification question answered. */
public abstract class PageTestBase extends AppHarness {
    protected MainActivity activity;
    protected File files;

    @Before
    public void startPage() {
        files = app.getFilesDir();
        prefs().edit().remove("asked_notifications").commit();
        activity = start(null);
        // The user answers the notification question asked at start.
        answerPermissions(activity, true);
        ShadowToast.reset();
    }

    protected static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Records the answers given to the engine's permission callbacks. */
    protected static final class Answers extends ArrayList<String>
            implements GeckoSession.PermissionDelegate.Callback, GeckoSession.PermissionDelegate.MediaCallback {
        public void grant() {
            add("grant");
        }

        public void grant(GeckoSession.PermissionDelegate.MediaSource video, GeckoSession.PermissionDelegate.MediaSource audio) {
            add((video == null ? null : video.name) + "+" + (audio == null ? null : audio.name));
        }

        public void reject() {
            add("reject");
        }
    }

    protected Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, "dev.syrovo.files", file);
    }

    /** Picks the item with this label in the list of the latest dialog. */
    protected static void pick(String label) {
        AlertDialog dialog = dialog();
        ListView list = dialog.getListView() != null ? dialog.getListView() : (ListView) shadowOf(dialog).getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.contentEquals(list.getItemAtPosition(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** Presses a dialog button, which has to be shown, as a user sees and presses it. */
    protected static void press(int button) {
        Button shown = dialog().getButton(button);
        assertTrue(shown.isShown());
        shown.performClick();
        idle();
    }

    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }
}
