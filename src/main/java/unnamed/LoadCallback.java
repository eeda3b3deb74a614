/*
 * Told about the loading of an asset bundle; by default it logs what happened.
 */
package unnamed;

import android.util.Log;

public class LoadCallback {

    /** The asset is stored compressed, so it cannot be opened as a file descriptor. */
    public void onCompressed() {
        Log.w("AssetBundleLoader", "asset is compressed and cannot be read through a file descriptor");
    }
}
