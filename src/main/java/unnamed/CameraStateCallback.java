/*
 * Camera of the video-note screen: once open, prepares the recorder (microphone and camera into
 * the output file, at the preview size) and starts a session that feeds both the round preview
 * and the recorder; camera errors close the screen.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Surface;

import dev.syrovo.VideoNoteActivity;

import java.util.Arrays;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final VideoNoteActivity activity;

    public CameraStateCallback(VideoNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened(CameraDevice device) {
        activity.cameraDevice = device;
        // A screen that closed while the camera was opening found no device to release; the
        // camera is closed here instead.
        if (activity.finished) {
            device.close();
            return;
        }
        try {
            MediaRecorder recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(activity) : new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(activity.out.getAbsolutePath());
            recorder.setVideoEncodingBitRate(2_000_000);
            recorder.setVideoFrameRate(30);
            recorder.setVideoSize(activity.previewSize.getWidth(), activity.previewSize.getHeight());
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOrientationHint(activity.sensorOrientation);
            recorder.prepare();
            activity.recorder = recorder;
            SurfaceTexture texture = activity.preview.getSurfaceTexture();
            texture.setDefaultBufferSize(activity.previewSize.getWidth(), activity.previewSize.getHeight());
            Surface preview = new Surface(texture);
            CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            request.addTarget(preview);
            request.addTarget(recorder.getSurface());
            device.createCaptureSession(Arrays.asList(preview, recorder.getSurface()), new CameraSessionCallback(activity, request), activity.cameraHandler);
            activity.mainHandler.post(new VideoNoteTask(activity, (byte) 0));
        } catch (Exception e) {
            activity.mainHandler.post(new ErrorRunnable(activity, e, (byte) 1));
        }
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        device.close();
        activity.mainHandler.post(() -> activity.showErrorAndFinish("камера отключилась"));
    }

    @Override
    public void onError(CameraDevice device, int error) {
        device.close();
        activity.mainHandler.post(() -> activity.showErrorAndFinish("ошибка камеры " + error));
    }
}
