/*
 * Listener for player events: new media metadata, captions and stream metadata.
 */
package unnamed;

public interface PlayerEventListener {
    void onMediaMetadataChanged(MediaDetails mediaMetadata);

    void onCues(CueBatch cues);

    void onMetadata(StreamMetadata metadata);
}
