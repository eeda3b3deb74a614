/*
 * Buttons of the video-note screen: kind 0 cancels, kind 1 starts recording (stopped by the
 * button again or after a minute) or stops it.
 */
package unnamed;

import android.view.View;

import dev.syrovo.VideoNoteActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final VideoNoteActivity activity;
    public final byte kind;

    public ButtonClickListener(VideoNoteActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VideoNoteActivity a = activity;
        if (kind == 0) {
            a.discardAndFinish();
        } else if (a.recording) {
            a.stopRecording();
        } else if (a.recorder != null && !a.finished) {
            try {
                a.recorder.start();
            } catch (RuntimeException e) {
                a.showErrorAndFinish("запись не началась: " + e.getMessage());
                return;
            }
            a.recording = true;
            a.startTime = System.currentTimeMillis();
            a.actionBtn.setText(Localization.formatString("Стоп"));
            a.updateTimer();
            a.mainHandler.postDelayed(new VideoNoteTask(a, (byte) 2), 60000L);
        }
    }
}
