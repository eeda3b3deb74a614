/*
 * Registry of the saved state of a screen.
 */
package unnamed;

public class StateRegistry {
}
