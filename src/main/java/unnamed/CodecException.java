/*
 * Checked failure of a codec operation.
 */
package unnamed;

public class CodecException extends Exception {
}
