/*
 * Playback of a communicator file or voice message on the main thread (kind 23): the message
 * names the file ("path") and its id; "action":"stop" or no path stops the current playback. Each
 * state (playing, ended, stopped, error) goes to the callback as a comm_file_play message.
 */
package unnamed;

import android.media.MediaPlayer;

import org.json.JSONObject;

public final class CommPlayRunnable implements Runnable {
    private static MediaPlayer player;
    private static String playingId;
    private static ActionHandler playingCallback;

    public final JSONObject message;
    public final ActionHandler callback;
    public final byte kind;

    public CommPlayRunnable(JSONObject message, ActionHandler callback, byte kind) {
        this.message = message;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        stop("stopped");
        String id = message.optString("id");
        String path = message.optString("path");
        if (path.length() == 0 || message.optString("action").equals("stop")) return;
        MediaPlayer next = new MediaPlayer();
        player = next;
        playingId = id;
        playingCallback = callback;
        try {
            next.setDataSource(path);
            next.setOnCompletionListener(done -> stop("ended"));
            next.setOnErrorListener((failed, what, extra) -> {
                stop("error");
                return true;
            });
            next.prepare();
            next.start();
            report(callback, id, "playing");
        } catch (Exception e) {
            stop("error");
        }
    }

    /** Ends the current playback, if any, and reports the state it ended with. */
    static void stop(String state) {
        MediaPlayer current = player;
        if (current == null) return;
        player = null;
        current.release();
        report(playingCallback, playingId, state);
    }

    private static void report(ActionHandler callback, String id, String state) {
        try {
            callback.invoke(new JSONObject().put("type", "comm_file_play").put("id", id).put("state", state));
        } catch (Exception ignored) {
        }
    }
}
