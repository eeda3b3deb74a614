/*
 * State of the voice-message recorder: the recorder and its file, level statistics for the
 * diagnostics line, and whether the microphone is still taken; setBusy releases the recorder.
 */
package unnamed;

import android.media.MediaRecorder;

import java.io.File;

public final class VoiceRecorder {
    public static volatile MediaRecorder recorder;
    public static volatile File file;
    public static volatile int levelSamples;
    public static volatile int peakAmplitude;
    public static volatile boolean busy;

    private VoiceRecorder() {
    }

    public static void setBusy(boolean value) {
        busy = value;
        MediaRecorder current = recorder;
        recorder = null;
        if (current != null) current.release();
    }
}
