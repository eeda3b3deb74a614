/*
 * Listener for the DRM session events of a media source.
 */
package unnamed;

public interface SessionEventListener {
}
