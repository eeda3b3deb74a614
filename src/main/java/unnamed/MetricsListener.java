/*
 * Analytics listener for playback metrics: the session tracker and the video, audio and text
 * formats waiting to be reported.
 */
package unnamed;

public class MetricsListener implements AnalyticsCallback {
    public SessionTracker sessionTracker;
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;

    /**
     * No metrics session is kept, so an event batch reports nothing.
     */
    public void onEvents(PlayerHandle player, EventBatch events) {
    }
}
