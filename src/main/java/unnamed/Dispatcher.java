/*
 * Dispatcher picked by a kind byte.
 */
package unnamed;

public class Dispatcher {
    public Dispatcher(byte kind) {
    }
}
