/*
 * Format change waiting to be reported: the format, why it was selected and its session id.
 */
package unnamed;

public class PendingFormat {
    public final TrackFormat format;
    public final int selectionReason;
    public final String sessionId;

    public PendingFormat(TrackFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
