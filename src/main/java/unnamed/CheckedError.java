/*
 * Checked exception without a message.
 */
package unnamed;

public class CheckedError extends Exception {
    public CheckedError() {
    }
}
