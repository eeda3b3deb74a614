/*
 * Unchecked failure: with no message, a value that no branch handles; with a message, for
 * example a property read before it was initialized.
 */
package unnamed;

public class RuntimeFailure extends RuntimeException {
    public RuntimeFailure() {
    }

    public RuntimeFailure(String message, byte kind) {
        super(message);
    }
}
