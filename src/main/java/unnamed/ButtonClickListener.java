/*
 * Buttons of the video-note screen: kind 0 cancels, kind 1 starts recording (stopped by the
 * button again or after a minute) or stops it.
 */
package unnamed;

import android.view.View;

import dev.syrovo.VideoNoteActivity;

/**
 * Runs on each tap of a video-note button: kind 0 discards, and any other kind switches between
 * starting and stopping, reading and setting the activity's recording, recorder, startTime and
 * finished state.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final VideoNoteActivity activity;
    public final byte kind;

    public ButtonClickListener(VideoNoteActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.discardAndFinish();
        } else if (activity.recording) {
            activity.stopRecording();
        } else if (activity.recorder != null && !activity.finished) {
            try {
                activity.recorder.start();
            } catch (RuntimeException e) {
                activity.showErrorAndFinish("запись не началась: " + e.getMessage());
                // Returning here keeps recording, startTime and the timer untouched after a failed
                // start.
                return;
            }
            activity.recording = true;
            activity.startTime = System.currentTimeMillis();
            activity.actionBtn.setText(Localization.formatString("Стоп"));
            activity.updateTimer();
            activity.mainHandler.postDelayed(new VideoNoteTask(activity, (byte) 2), 60000L);
        }
    }
}
