/*
 * Checks the video note path. Once camera and microphone are granted, a video_note message on the
 * extension port makes MainActivity start VideoNoteActivity for a result. setUp() grants both
 * permissions, adds a front-facing camera with id "1", delivers the message for chat c42 and keeps
 * the started intent. openNote() builds the note screen from that intent and makes its preview
 * surface ready. The action button starts recording on its first press and stops it on the second,
 * and the first child of its parent cancels. An OK result makes MainActivity send file_picked with
 * the note's path, duration and chat.
 */
package dev.syrovo;

import android.Manifest;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoNoteTest extends AppHarness {
    private MainActivity main;
    private WebExtension.Port port;
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // The shadow camera manager has no cameras until this one is added.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        main = start(null);
        port = connect(main);
        deliver(port, "{\"type\":\"video_note\",\"chat\":\"c42\"}");
        // setUp() takes this started activity, so later calls to getNextStartedActivityForResult
        // see only activities started after it.
        started = shadowOf(main).getNextStartedActivityForResult();
    }

    /** The note screen with its preview surface ready and the camera session configured. */
    private VideoNoteActivity openNote() throws Exception {
        VideoNoteActivity note = Robolectric.buildActivity(VideoNoteActivity.class, started.intent).setup().get();
        showPreview(note);
        // Waiting on isFinishing as well lets a screen that closes instead of opening the camera
        // end the wait at once; the assertion on the next line then fails plainly.
        await(() -> note.actionBtn.isEnabled() || note.isFinishing());
        assertTrue(note.actionBtn.isEnabled());
        return note;
    }

    /** The preview's surface becomes ready, which opens the camera. */
    private static void showPreview(VideoNoteActivity note) {
        SurfaceTexture texture = new SurfaceTexture(false);
        note.preview.setSurfaceTexture(texture);
        // 864 by 864 is the size reported for the new surface.
        note.preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 864, 864);
    }

    // Camera and microphone are asked for first: refused, no recording starts.
    @Test
    public void refusedPermissionsStartNoRecording() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        deliver(port, "{\"type\":\"video_note\",\"chat\":\"c42\"}");
        // The permission request MainActivity makes, refused here, names camera and microphone
        // together, in that order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, answerPermissions(main, false));
        // Null means the refused request started no activity, since setUp() already took the one
        // started by its own request.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void recordedNoteIsSentToTheChat() throws Exception {
        VideoNoteActivity note = openNote();
        note.actionBtn.performClick();
        assertTrue(note.recording);
        // 2048 bytes of data so that the recorded file is not empty.
        Files.write(note.out.toPath(), new byte[2048]);
        // The duration comes back as 4.2 further down, so the 4200 stored under key 9 is read as
        // milliseconds and divided by 1000.
        ShadowMediaMetadataRetriever.addMetadata(note.out.getAbsolutePath(), 9, "4200");
        note.actionBtn.performClick();
        // The second press stops recording and finishes the screen with RESULT_OK.
        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());

        // Delivering OK to MainActivity leads to file_picked for chat c42 with the note's own
        // path; the await lets that message arrive after this call returns.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> !sent("file_picked").isEmpty());
        JSONObject picked = sent("file_picked").get(0);
        assertEquals("chat:c42", picked.getString("purpose"));
        assertEquals("video_note", picked.getString("media"));
        assertEquals(4.2, picked.getDouble("duration"), 0.001);
        assertEquals(note.out.getAbsolutePath(), picked.getString("path"));
    }

    // Closed while the camera was still opening: the camera that opens after that is closed again.
    @Test
    public void cameraOpenedAfterTheScreenClosedIsClosed() throws Exception {
        VideoNoteActivity note = Robolectric.buildActivity(VideoNoteActivity.class, started.intent).setup().get();
        CountDownLatch gate = new CountDownLatch(1);
        // The gate holds the camera handler's thread, so the camera open that the preview triggers
        // stays queued behind it.
        note.cameraHandler.post(() -> { try { gate.await(); } catch (InterruptedException ignored) { } });
        HandlerThread cameraThread = note.cameraThread;
        showPreview(note);
        ((ViewGroup) note.actionBtn.getParent()).getChildAt(0).performClick();
        // By now the first control beside the action button has closed the screen while the open
        // was still held; releasing the gate lets that queued open run after the close.
        gate.countDown();
        // join waits up to a minute for the camera thread to end.
        cameraThread.join(60_000);
        // A closed camera device throws IllegalStateException when asked for a capture request,
        // which shows that the device that opened late was closed again.
        assertThrows(IllegalStateException.class, () -> note.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD));
    }

    @Test
    public void recordingStopsAtTheTimeLimit() throws Exception {
        VideoNoteActivity note = openNote();
        note.actionBtn.performClick();
        Files.write(note.out.toPath(), new byte[2048]);
        // After 59 seconds of main looper time, the recording is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(note.isFinishing());
        // One more second reaches the limit: recording stops and the screen ends with RESULT_OK,
        // as a second press would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
    }

    @Test
    public void cancelledOrEmptyNoteIsDeletedAndNothingSent() throws Exception {
        VideoNoteActivity note = openNote();
        note.actionBtn.performClick();
        Files.write(note.out.toPath(), new byte[2048]);
        ((ViewGroup) note.actionBtn.getParent()).getChildAt(0).performClick();
        // Pressing the first control during recording cancels it: the file written so far is
        // deleted and the result is RESULT_CANCELED.
        assertFalse(note.out.exists());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(note).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        deliver(port, "{\"type\":\"video_note\",\"chat\":\"c42\"}");
        // The new request starts a new activity, and started must point at it before openNote()
        // builds from it.
        started = shadowOf(main).getNextStartedActivityForResult();
        note = openNote();
        note.actionBtn.performClick();
        // Stopping right after starting, with no data written, counts as too short: the too-short
        // toast shows, the file is deleted and the result is RESULT_CANCELED.
        note.actionBtn.performClick();
        assertFalse(note.out.exists());
        assertEquals("Видеосообщение слишком короткое", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(note).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Gives anything sent off the main thread time to arrive before checking that neither
        // cancelled note produced file_picked.
        Thread.sleep(200);
        assertTrue(sent("file_picked").isEmpty());
    }
}
