/*
 * Error that stopped playback.
 */
package unnamed;

public class PlayerError extends Exception {
}
