/*
 * Camera2 session callback for the video note screen. On success it stores the session on the
 * activity, starts a repeating request built from the given builder and posts a follow-up task to
 * the main handler; on failure, or if starting the request throws, it posts a different task
 * instead.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import dev.syrovo.VideoNoteActivity;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
   public final VideoNoteActivity activity;
   public final CaptureRequest.Builder requestBuilder;

   public CameraSessionCallback(VideoNoteActivity activity, CaptureRequest.Builder requestBuilder) {
      this.activity = activity;
      this.requestBuilder = requestBuilder;
   }

   @Override
   public final void onConfigureFailed(CameraCaptureSession session) {
      Handler handler = this.activity.mainHandler;
      handler.post(new VideoNoteTask(this.activity, (byte)3));
   }

   @Override
   public final void onConfigured(CameraCaptureSession session) {
      VideoNoteActivity activity = this.activity;
      Handler handler = activity.mainHandler;
      // The session is stored before starting the request, so the activity holds it even when
      // setRepeatingRequest throws.
      activity.captureSession = session;

      try {
         // No capture callback is passed; cameraHandler is given as the handler for the request.
         session.setRepeatingRequest(this.requestBuilder.build(), (CameraCaptureSession.CaptureCallback)null, activity.cameraHandler);
         // Task id 4 is posted only once the request was accepted; an exception from build or
         // setRepeatingRequest posts an ErrorRunnable with id 1 instead.
         handler.post(new VideoNoteTask(activity, (byte)4));
      } catch (Exception e) {
         handler.post(new ErrorRunnable(activity, e, (byte)1));
      }

   }
}
