/*
 * Failure while reading from a media source.
 */
package unnamed;

import java.io.IOException;

public class IoFailure extends IOException {
}
