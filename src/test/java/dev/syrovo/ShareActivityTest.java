/*
 * Checks ShareActivity, which takes a send or send-multiple intent and turns each streamed file
 * into a file path inside the app. It then sends one cloud_share message with those paths and with
 * any "target" extra. contentUri() makes a content URI for a file written under the cache
 * directory and served through the app's file provider. share() builds the activity from an intent
 * and waits until it finishes, and read() loads the file at a path taken from the message. When
 * nothing usable is shared, a toast is shown and nothing is sent.
 */
package dev.syrovo;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.TransferNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppHarness {
    private Uri contentUri(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), "other-app/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return FileProvider.getUriForFile(app, "dev.syrovo.files", file);
    }

    private ShareActivity share(Intent intent) throws Exception {
        // setClass points whatever action the test built at ShareActivity and keeps its extras.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                intent.setClass(app, ShareActivity.class)).setup().get();
        // Tests read the sent messages only once the activity is finishing.
        await(activity::isFinishing);
        return activity;
    }

    private static String read(Object path) throws Exception {
        return new String(Files.readAllBytes(new File((String) path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sendMultipleCopiesContentAndFileUrisAndSendsCloudShare() throws Exception {
        File plain = new File(app.getFilesDir(), "note.txt");
        Files.write(plain.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(Arrays.asList(contentUri("photo.jpg", "first"), Uri.fromFile(plain)))));

        JSONObject message = sent("cloud_share").get(0);
        JSONArray paths = message.getJSONArray("paths");
        assertEquals(2, paths.length());
        // Paths keep the order of the streams, and each ends in its source's file name, for the
        // content URI and the file URI alike.
        assertTrue(paths.getString(0).endsWith("/photo.jpg"));
        assertEquals("first", read(paths.get(0)));
        assertEquals("second", read(paths.get(1)));
        assertTrue(paths.getString(1).endsWith("/note.txt"));
        // With no "target" extra, the message has no target field at all.
        assertFalse(message.has("target"));
        // The transfer notification counter stays at 0.
        assertEquals(0, TransferNotifications.counter.get());
    }

    @Test
    public void sendWithOneStreamCarriesTheTarget() throws Exception {
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra("target", "dev-1")
                .putExtra(Intent.EXTRA_STREAM, contentUri("a.txt", "one")));
        JSONObject message = sent("cloud_share").get(0);
        assertEquals("dev-1", message.getString("target"));
        assertEquals("one", read(message.getJSONArray("paths").get(0)));
    }

    @Test
    public void nothingUsableIsToldAndNothingSent() throws Exception {
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "just text"));
        assertEquals("Нет файлов, которые можно сохранить в Облако", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check see only a toast from the second share.
        ShadowToast.reset();
        // A file URI that names a file never written counts as nothing usable as well.
        share(new Intent(Intent.ACTION_SEND).setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(app.getFilesDir(), "gone.bin"))));
        assertEquals("Нет файлов, которые можно сохранить в Облако", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("cloud_share").isEmpty());
        assertEquals(0, TransferNotifications.counter.get());
    }
}
