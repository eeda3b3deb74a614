/*
 * Playback statistics: the pending error, dropped and played frames, and the data type of the
 * last failed load.
 */
package unnamed;

public class MetricsCollector {
    public PlayerError pendingError;
    public int droppedFrames;
    public int playedFrames;
    public int loadErrorType;
}
