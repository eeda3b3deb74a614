/*
 * Destination that a transfer writes to.
 */
package unnamed;

public class Sink {
}
