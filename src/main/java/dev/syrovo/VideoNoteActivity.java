/*
 * Records a round video note into the file named by the "path" intent extra and returns RESULT_OK
 * or RESULT_CANCELED. onCreate builds a square, circle-clipped preview with a timer and two
 * buttons, onResume starts a camera thread and opens a camera, and stopRecording or
 * discardAndFinish end the session through releaseCamera and finish. The finished flag is the
 * shared guard: once set, onResume, onPause, showErrorAndFinish and both finishing paths do
 * nothing, so teardown runs once even though finish itself leads to onPause. Most fields are
 * public and are passed, through this activity, to the listener, callback and task objects created
 * here.
 */
package dev.syrovo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import unnamed.ButtonClickListener;
import unnamed.CameraStateCallback;
import unnamed.CircleOutlineProvider;
import unnamed.Localization;
import unnamed.SurfaceTextureCallback;
import unnamed.VideoNoteTask;

/**
 * Кружок: круглый предпросмотр (предпочтительно фронтальной камеры) и запись видеосообщения
 * в файл из extra "path"; результат Activity = RESULT_OK / RESULT_CANCELED.
 */
public final class VideoNoteActivity extends Activity {

    /**
     * Used here only as the limit shown beside the elapsed time.
     */
    private static final int MAX_MS = 60_000;
    /**
     * Candidate recorder sizes narrower than this are skipped in the first selection pass.
     */
    private static final int MIN_PREVIEW = 320;
    /**
     * Together with the height 480 it forms the target area, 640×480 = 307200 pixels, for size
     * selection and the default size.
     */
    private static final int PREFERRED_PREVIEW = 640;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public File out;
    public TextView timerView;
    public TextureView preview;
    public Button actionBtn;
    public boolean recording;
    public volatile boolean finished;
    public long startTime;

    // Камера2
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    public volatile CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public MediaRecorder recorder;
    /**
     * Default until openCamera picks a size; it also remains the value if the camera reports no
     * sizes.
     */
    public Size previewSize = new Size(PREFERRED_PREVIEW, 480);
    /**
     * Replaced by the camera's SENSOR_ORIENTATION in openCamera, or left at 270 when that key is
     * null.
     */
    public int sensorOrientation = 270;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        // A missing or empty path ends the activity before any view or file is created.
        if (path == null || path.length() == 0) { finish(); return; }
        out = new File(path);

        float density = getResources().getDisplayMetrics().density;
        // The preview circle is 80% of the shorter screen side, e.g. min(1080, 2340) × 0.8 = 864
        // px square.
        int side = (int) (Math.min(
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) * 0.8f);

        preview = new TextureView(this);
        preview.setOutlineProvider(new CircleOutlineProvider());
        preview.setClipToOutline(true);
        // Зеркальное превью как у фронтальной камеры (сам на себя).
        preview.setScaleX(-1f);
        android.view.View ring = new android.view.View(this);
        GradientDrawable ringBackground = new GradientDrawable();
        ringBackground.setShape(GradientDrawable.OVAL);
        ringBackground.setColor(Color.TRANSPARENT);
        // Stroke width is 3 dp converted to pixels, so the ring looks the same on all densities.
        ringBackground.setStroke((int) (3 * density), Color.rgb(0x2e, 0x7d, 0x5e));
        ring.setBackground(ringBackground);

        FrameLayout previewWrap = new FrameLayout(this);
        previewWrap.addView(preview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        previewWrap.addView(ring, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        timerView = new TextView(this);
        timerView.setText(formatDuration(0));
        timerView.setTextSize(22f);
        timerView.setTextColor(Color.WHITE);
        timerView.setGravity(Gravity.CENTER);

        TextView hint = new TextView(this);
        hint.setText(Localization.formatString("Собеседник увидит то, что в круге"));
        hint.setTextSize(14f);
        hint.setTextColor(Color.argb(190, 255, 255, 255));
        hint.setGravity(Gravity.CENTER);

        Button cancel = new Button(this);
        cancel.setText(Localization.formatString("Отмена"));
        cancel.setOnClickListener(new ButtonClickListener(this, (byte) 0));

        actionBtn = new Button(this);
        actionBtn.setText(Localization.formatString("Запись"));
        // Stays disabled until something else enables it; nothing in this class turns it on.
        actionBtn.setEnabled(false);
        actionBtn.setOnClickListener(new ButtonClickListener(this, (byte) 1));

        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER);
        int gap = (int) (12 * density);
        LinearLayout.LayoutParams lpCancel = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpCancel.setMarginEnd(gap);
        controls.addView(cancel, lpCancel);
        LinearLayout.LayoutParams lpAction = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpAction.setMarginStart(gap);
        controls.addView(actionBtn, lpAction);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x14, 0x18, 0x16));
        int pad = (int) (20 * density);
        LinearLayout.LayoutParams lpHint = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpHint.bottomMargin = pad;
        root.addView(hint, lpHint);
        root.addView(previewWrap, new LinearLayout.LayoutParams(side, side));
        LinearLayout.LayoutParams lpTimer = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpTimer.topMargin = pad;
        root.addView(timerView, lpTimer);
        LinearLayout.LayoutParams lpControls = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpControls.topMargin = pad;
        root.addView(controls, lpControls);
        setContentView(root);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After teardown a resumed activity must not reopen the camera.
        if (finished) return;
        cameraThread = new HandlerThread("video-note");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // If the texture already exists the camera opens at once; otherwise the surface listener
        // gets a chance once it is ready.
        if (preview.isAvailable()) openCamera();
        else preview.setSurfaceTextureListener(new SurfaceTextureCallback(this, (byte) 1));
    }

    @Override
    public final void onPause() {
        // Свернули/закрыли — отпускаем камеру, запись отменяется.
        if (!finished) {
            // Any pause that happens before finishing, including one mid-recording, discards the
            // file and cancels the result.
            discardAndFinish();
        }
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        discardAndFinish();
    }

    // ── Камера ────────────────────────────────────────────────────────────────

    public final void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first front-facing camera wins; if none exists the first listed id is used, and
            // an empty list ends with an error.
            String[] ids = manager.getCameraIdList();
            String id = null;
            for (String cam : ids) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cam);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    id = cam;
                    break;
                }
            }
            if (id == null) {
                if (ids.length == 0) { showErrorAndFinish("камера не найдена"); return; }
                id = ids[0];
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 270;
            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Sizes come from the MediaRecorder output list, so the chosen size suits both preview
            // and recording.
            Size[] sizes = map != null ? map.getOutputSizes(MediaRecorder.class) : null;
            Size best = null;
            if (sizes != null) {
                // Не больше 1280×720 и не уже MIN_PREVIEW; ближе всего по площади к 640×480.
                int bestDiff = Integer.MAX_VALUE;
                // Example: among 1920×1080, 1280×720, 640×480 and 320×240, the first is too wide,
                // the others differ in area from 307200 by 614400, 0 and 230400, so 640×480 is
                // chosen.
                for (Size sz : sizes) {
                    if (sz.getWidth() <= 1280 && sz.getHeight() <= 720
                            && sz.getWidth() >= MIN_PREVIEW) {
                        int diff = Math.abs(sz.getWidth() * sz.getHeight() - PREFERRED_PREVIEW * 480);
                        if (diff < bestDiff) {
                            best = sz;
                            bestDiff = diff;
                        }
                    }
                }
            }
            // If nothing fits the bounds, e.g. only 1920×1080 and 3840×2160, the smallest area,
            // 1920×1080, is taken.
            if (best == null && sizes != null && sizes.length > 0) {
                // Иначе — самый маленький по площади из доступных.
                best = sizes[0];
                for (Size sz : sizes) {
                    if (sz.getWidth() * sz.getHeight() < best.getWidth() * best.getHeight()) best = sz;
                }
            }
            previewSize = best != null ? best : new Size(PREFERRED_PREVIEW, 480);
            // Callbacks from openCamera run on the camera thread's handler, not on the main
            // thread.
            manager.openCamera(id, new CameraStateCallback(this), cameraHandler);
        } catch (CameraAccessException e) {
            showErrorAndFinish("камера недоступна: " + e.getMessage());
        } catch (SecurityException e) {
            showErrorAndFinish("нет доступа к камере");
        } catch (RuntimeException e) {
            // Also catches runtime failures such as an invalid id or state, so any open error
            // closes the screen with a message.
            showErrorAndFinish("камера не открылась: " + e.getMessage());
        }
    }

    public final void updatePreviewTransform() {
        int viewWidth = preview.getWidth(), viewHeight = preview.getHeight();
        // Before layout the view has no size and a transform would be meaningless.
        if (viewWidth == 0 || viewHeight == 0) return;
        // Растягиваем по вертикали на соотношение сторон буфера, от центра превью.
        float bufW = Math.max(previewSize.getWidth(), previewSize.getHeight());
        float bufH = Math.min(previewSize.getWidth(), previewSize.getHeight());
        Matrix matrix = new Matrix();
        // Only height is scaled, around the view centre; for a 640×480 buffer the factor is
        // 640/480 ≈ 1.33, which undoes squeezing the landscape buffer into the square view.
        matrix.setScale(1f, bufW / bufH, viewWidth / 2f, viewHeight / 2f);
        preview.setTransform(matrix);
    }

    // ── Запись ────────────────────────────────────────────────────────────────

    public final void updateTimer() {
        // Once recording is false the repeating post chain stops here.
        if (!recording) return;
        long elapsed = System.currentTimeMillis() - startTime;
        timerView.setText(formatDuration(elapsed) + " / " + formatDuration(MAX_MS));
        // Reschedules every 250 ms, so the display lags real time by at most a quarter second.
        mainHandler.postDelayed(new VideoNoteTask(this, (byte) 1), 250);
    }

    public final void stopRecording() {
        if (finished || !recording) return;
        recording = false;
        boolean stopped = true;
        try {
            // MediaRecorder.stop throws when no valid data was recorded, which is how a very short
            // clip is detected.
            if (recorder != null) recorder.stop();
        } catch (Exception ignore) {
            stopped = false; // совсем короткая запись — файл только будет удалён
        }
        // Releasing happens after stop, so the recorder has finalised the file before the camera
        // and recorder are freed.
        releaseCamera();
        finished = true;
        // RESULT_OK requires a clean stop and a non-empty regular file; every other case deletes
        // the file and reports cancellation.
        if (stopped && out.isFile() && out.length() > 0) {
            setResult(RESULT_OK);
            finish();
        } else {
            out.delete();
            Toast.makeText(this,
                    Localization.formatString("Видеосообщение слишком короткое"),
                    Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public final void discardAndFinish() {
        if (finished) return;
        // Set before finish so the onPause that finish triggers sees finished and does not run
        // this again.
        finished = true;
        if (recording) {
            recording = false;
            // Errors are ignored because the file is deleted anyway.
            try { if (recorder != null) recorder.stop(); } catch (Throwable ignore) { }
        }
        releaseCamera();
        out.delete();
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void releaseCamera() {
        // Each resource is closed in its own try and then nulled, so one failure does not block
        // the rest and a second call does nothing.
        try { if (captureSession != null) captureSession.close(); } catch (Throwable ignore) { }
        captureSession = null;
        try { if (cameraDevice != null) cameraDevice.close(); } catch (Throwable ignore) { }
        cameraDevice = null;
        try { if (recorder != null) recorder.release(); } catch (Throwable ignore) { }
        recorder = null;
        // quitSafely lets messages already due on the camera thread run before its looper stops.
        if (cameraThread != null) cameraThread.quitSafely();
        cameraThread = null;
        cameraHandler = null;
    }

    public final void showErrorAndFinish(String message) {
        // After teardown no toast is shown for late errors from the camera thread.
        if (finished) return;
        Toast.makeText(this, "Видеосообщение: " + message, Toast.LENGTH_LONG).show();
        discardAndFinish();
    }

    public static String formatDuration(long ms) {
        long sec = ms / 1000;
        // Minutes are not padded and seconds are: 65000 ms gives "1:05", and MAX_MS gives "1:00".
        return String.format("%d:%02d", sec / 60, sec % 60);
    }
}
