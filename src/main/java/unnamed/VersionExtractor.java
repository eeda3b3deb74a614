/*
 * Reads a library version from a context.
 */
package unnamed;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
