/*
 * Failure while reading from a data source.
 */
package unnamed;

import java.io.IOException;

public class SourceReadException extends IOException {
}
