/*
 * A media player.
 */
package unnamed;

public interface PlayerHandle {
}
