/*
 * Thrown when a value cannot be encoded.
 */
package unnamed;

public final class EncodingFailure extends RuntimeException {
}
