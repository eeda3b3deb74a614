/*
 * Failure to decrypt media data.
 */
package unnamed;

import java.io.IOException;

public class CryptoFailure extends IOException {
}
