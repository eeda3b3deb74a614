/*
 * Checks the QR scan path from MainActivity to QrScanActivity and back, with the camera fed from a
 * PNG that cameraSees() writes as camera.png in the app's files directory. A scan_qr message on
 * the extension port makes MainActivity start QrScanActivity for a result. That activity decodes
 * what it sees, shows its label and frozen frame, and finishes with the text in its result intent.
 * Handing that result to MainActivity makes it send a use_code message and set pairingScanMillis,
 * which a code that is not for pairing resets to 0. Other tests cover a refused camera, a blank
 * camera image and a cancelled scan.
 */
package dev.syrovo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest extends AppHarness {
    @Before
    public void setUp() {
        // Cleared before each test so that a value of this system property left in the JVM does
        // not reach the activity.
        System.clearProperty("syrovo.camera.image");
    }

    /** What the camera sees: a QR code holding the text, or a blank page when text is null. */
    private void cameraSees(String text) throws Exception {
        // The image is 240 by 240 pixels, the same size the code is encoded at, so each matrix
        // cell maps straight onto one pixel with no scaling.
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            // Set bits become black and all other pixels white; with no text the matrix is null
            // and the whole image stays white, which is the blank page.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0 : 0xffffff);
        }
        ImageIO.write(image, "png", new File(app.getFilesDir(), "camera.png"));
    }

    @Test
    public void scannedCodeComesBackAsUseCode() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        cameraSees("https://syrovo.dev/link?pair=K7Q2");
        MainActivity main = start(null);
        deliver(connect(main), "{\"type\":\"scan_qr\"}");
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), started.intent.getComponent().getClassName());

        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class, started.intent).setup().get();
        // The label turning visible shows that a code was decoded, and the frozen frame is shown
        // along with it.
        await(() -> scan.labelView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, scan.frozenView.getVisibility());
        // Advancing the main looper clock by one second runs the delayed finish, after which the
        // activity holds RESULT_OK and the decoded text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();

        // Taken before the result is delivered, so a pairingScanMillis at or after this time must
        // have been set while that result was handled.
        long before = System.currentTimeMillis();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("https://syrovo.dev/link?pair=K7Q2", sent("use_code").get(0).getString("text"));
        assertTrue(main.pairingScanMillis >= before);
    }

    @Test
    public void withoutPermissionItAsksAndRefusalClosesWithNoResult() throws Exception {
        cameraSees("ABC");
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal shows the no-camera-access toast and closes the activity with RESULT_CANCELED
        // and no result intent.
        assertEquals("Нет доступа к камере", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    @Test
    public void grantedCameraSeeingNoCodeReturnsNothing() throws Exception {
        cameraSees(null);
        ActivityController<QrScanActivity> controller = Robolectric.buildActivity(QrScanActivity.class).setup();
        QrScanActivity scan = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A drawable in the barcode view shows that frames have started; the next wait then lets
        // scanning run over the blank image for one more real second.
        await(() -> scan.scannerView.getBarcodeView().getDrawable() != null);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        controller.pause();
        // A blank image yields no code, so the activity keeps running, the label stays hidden and
        // no result intent is set.
        assertFalse(scan.isFinishing());
        assertEquals(View.GONE, scan.labelView.getVisibility());
        assertNull(shadowOf(scan).getResultIntent());
    }

    @Test
    public void otherCodeIsNoPairingAndACancelledScanSendsNothing() throws Exception {
        MainActivity main = start(null);
        WebExtension.Port port = connect(main);
        // A nonzero value, as a pairing scan would leave, so the test can see whether a code that
        // is not for pairing resets it.
        main.pairingScanMillis = 5L;
        deliver(port, "{\"type\":\"scan_qr\"}");
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled scan sends no use_code.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertTrue(sent("use_code").isEmpty());
        // The same started intent is answered again, now with text that is not a pairing link: the
        // text is still sent as use_code, and pairingScanMillis drops from 5 to 0.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("text", "HELLO"));
        assertEquals("HELLO", sent("use_code").get(0).getString("text"));
        assertEquals(0L, main.pairingScanMillis);
    }
}
