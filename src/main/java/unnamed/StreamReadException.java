/*
 * Failure while reading from a stream.
 */
package unnamed;

import java.io.IOException;

public class StreamReadException extends IOException {
}
