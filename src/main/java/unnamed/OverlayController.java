/*
 * Owner of an overlay that can be hidden (the address bar).
 */
package unnamed;

public interface OverlayController {
    void hideOverlay();
}
