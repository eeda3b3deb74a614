/*
 * Input or output failure of a media data source.
 */
package unnamed;

import java.io.IOException;

public class SourceIoException extends IOException {
}
