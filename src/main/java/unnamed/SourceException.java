/*
 * Failure of a media data source.
 */
package unnamed;

import java.io.IOException;

public class SourceException extends IOException {
}
