/*
 * Error of the video-note camera reported on the main thread (kind 1: the capture could not
 * start); the screen closes with the message.
 */
package unnamed;

import dev.syrovo.VideoNoteActivity;

public final class ErrorRunnable implements Runnable {
    public final VideoNoteActivity activity;
    public final Exception error;
    public final byte kind;

    public ErrorRunnable(VideoNoteActivity activity, Exception error, byte kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showErrorAndFinish("камера не запустилась: " + error.getMessage());
    }
}
