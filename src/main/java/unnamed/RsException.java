/*
 * Thrown by RsDecoder when a block has more errors than its error correction codewords can fix.
 */
package unnamed;

public final class RsException extends Exception {
    RsException(String message) {
        super(message);
    }
}
