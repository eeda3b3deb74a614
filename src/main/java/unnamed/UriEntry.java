/*
 * A content URI whose changes trigger work, and whether changes of its descendants count too.
 */
package unnamed;

import android.net.Uri;

public final class UriEntry {
    public final Uri uri;
    public final boolean triggeredForDescendants;

    public UriEntry(Uri uri, boolean triggeredForDescendants) {
        this.uri = uri;
        this.triggeredForDescendants = triggeredForDescendants;
    }
}
