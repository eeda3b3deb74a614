/*
 * Metadata entries carried in a media stream.
 */
package unnamed;

public class StreamMetadata {
}
