/*
 * Listener of a video surface, bound to the player whose video goes to that surface.
 */
package unnamed;

public class SurfaceListener {
    public Player player;

    /**
     * The player: its media metadata and where its video goes (null for nowhere).
     */
    public static class Player implements PlayerHandle {
        public MediaDetails mediaMetadata;
        public Object videoOutput;

        public void setVideoOutput(Object videoOutput) {
            this.videoOutput = videoOutput;
        }
    }
}
