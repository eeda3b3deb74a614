/*
 * Runs one action on a video note activity, chosen by kind. Kind 0 updates the preview transform,
 * 1 updates the timer, 2 stops recording, and 3 shows a fixed error and finishes. Any other value
 * re-enables the action button.
 */
package unnamed;

import android.view.View;

import dev.syrovo.VideoNoteActivity;

public final class VideoNoteTask implements Runnable {

    public final byte kind;
    public final VideoNoteActivity activity;

    public VideoNoteTask(VideoNoteActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.updatePreviewTransform();
                return;
            case 1:
                activity.updateTimer();
                return;
            case 2:
                activity.stopRecording();
                return;
            case 3:
                activity.showErrorAndFinish("камера не настроилась");
                return;
            default:
                View view = activity.actionBtn;
                // An uninitialized action button is reported through throwUninitialized instead of
                // failing with a bare NullPointerException.
                if (view == null) {
                    TaskUtils.throwUninitialized("action");
                    throw null;
                }
                view.setEnabled(true);
                return;
        }
    }
}
