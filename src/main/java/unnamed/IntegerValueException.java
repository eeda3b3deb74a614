/*
 * Checked exception for an integer value that does not fit.
 */
package unnamed;

public class IntegerValueException extends Exception {
    public IntegerValueException(String message) {
        super(message);
    }
}
