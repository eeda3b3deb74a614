/*
 * Shows a full-screen camera scanner that decodes only QR codes, with a hidden image view and a
 * hidden "QR recognized" label stacked above it. onCreate builds the views and starts the decoder
 * thread, with its callback wired to a QrScanCallback. onResume resumes the camera only when the
 * camera permission is granted, otherwise it asks for it through permissionLauncher; onPause
 * pauses the camera. While permissionRequested is true, onResume neither checks the permission nor
 * resumes the camera.
 */
package dev.syrovo;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import unnamed.Size;
import unnamed.Preconditions;
import unnamed.DecoderFactory;
import unnamed.ScanContract;
import unnamed.BarcodeFormat;
import unnamed.ActivityResultLauncher;
import unnamed.CallbackAdapter;
import unnamed.BaseActivity;
import unnamed.QrScanCallback;
import unnamed.PermissionChecker;
import unnamed.TaggedCallback;

/** сканирование QR-кода камерой. */
public final class QrScanActivity extends BaseActivity {
    public static final int NO_FLAGS;
    public DecoratedBarcodeView scannerView;
    public ImageView frozenView;
    public TextView labelView;
    public boolean permissionRequested;
    public boolean handled;
    public final ActivityResultLauncher permissionLauncher;

    static {
        NO_FLAGS = 0;
    }

    public QrScanActivity() {
        ScanContract contract = new ScanContract((byte) 3);
        // Created in the constructor, so the launcher exists before onCreate and onResume use it.
        permissionLauncher = registerForResult(new TaggedCallback(this, (byte) 21), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DecoratedBarcodeView dbv = new DecoratedBarcodeView(this);
        BarcodeView barcodeView = dbv.getBarcodeView();
        // Only QR_CODE is in the decoder's format list, so other barcode types are not decoded.
        List formats = Preconditions.listOf(BarcodeFormat.QR_CODE);
        DecoderFactory factory = new DecoderFactory((byte) 2, false);
        factory.formats = formats;
        barcodeView.setDecoderFactory(factory);
        dbv.getViewFinder().setLaserVisibility(false);
        dbv.setStatusText("Наведите камеру на QR-код");
        scannerView = dbv;

        // Квадрат видоискателя — 70% меньшей стороны экрана.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // 70% of the shorter side: a 1080×2400 screen gives a 756-pixel square.
        int size = (int) (Math.min(width, height) * 0.7);
        scannerView.getBarcodeView().setFramingRectSize(new Size(size, size));

        ImageView photo = new ImageView(this);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setBackgroundColor(Color.BLACK);
        photo.setVisibility(android.view.View.GONE);
        frozenView = photo;

        // 16 dp converted to pixels: at density 2.75 this is 44, giving label padding of 88
        // horizontally and 44 vertically, and a 220-pixel bottom margin.
        int pad = (int) (16f * getResources().getDisplayMetrics().density);
        TextView label = new TextView(this);
        label.setText("QR распознан");
        label.setTextSize(20f);
        label.setTextColor(Color.WHITE);
        // An alpha of 200 out of 255 leaves the label background slightly see-through.
        label.setBackgroundColor(Color.argb(200, 29, 107, 79));
        label.setPadding(pad * 2, pad, pad * 2, pad);
        label.setVisibility(android.view.View.GONE);
        labelView = label;

        // Children stack in the order they are added: camera at the bottom, the frozen image over
        // it, the label on top.
        FrameLayout root = new FrameLayout(this);
        root.addView(scannerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(frozenView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        labelParams.bottomMargin = pad * 5;
        root.addView(labelView, labelParams);
        setContentView(root);

        // запуск распознавания с коллбэком результата
        QrScanCallback onScan = new QrScanCallback(this, (byte) 25);
        BarcodeView decoder = scannerView.barcodeView;
        CallbackAdapter callback = new CallbackAdapter(scannerView, onScan, (byte) 5, false);
        // Mode and callback are set before startDecoderThread, so the decoder thread starts with
        // them in place.
        decoder.decodeMode = 2;
        decoder.callback = callback;
        decoder.startDecoderThread();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the camera preview while the activity is not in the foreground.
        scannerView.barcodeView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (permissionRequested) {
            return;
        }
        int cameraPermission = PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA");
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            scannerView.barcodeView.resume();
        } else {
            // Without the permission the camera is not resumed here; the request goes through
            // permissionLauncher instead.
            permissionLauncher.launch("android.permission.CAMERA");
        }
    }
}
