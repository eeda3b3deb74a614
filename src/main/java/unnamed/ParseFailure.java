/*
 * Failure to parse media data.
 */
package unnamed;

import java.io.IOException;

public class ParseFailure extends IOException {
}
