/*
 * The player's own listener for its components, including its video surface.
 */
package unnamed;

public class PlayerComponentListener extends SurfaceListener {
}
