/*
 * Metadata describing the media being played.
 */
package unnamed;

public class MediaDetails {
}
