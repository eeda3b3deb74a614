/*
 * Reads bytes into a buffer region and returns an int result.
 */
package unnamed;

public interface ByteReader {

    int read(byte[] buffer, int offset, int length) throws StreamReadException, SourceIoException, ParseFailure, CryptoFailure, TimeoutFailure, SourceReadException;
}
