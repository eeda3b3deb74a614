/*
 * A media read or close that timed out.
 */
package unnamed;

import java.io.IOException;

public class TimeoutFailure extends IOException {
}
