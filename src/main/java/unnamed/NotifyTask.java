/*
 * Reports a loader's result code and value, as a log line of the loader's asset.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;

public final class NotifyTask implements Runnable {
    private final AssetBundleLoader loader;
    private final int code;
    private final Serializable value;

    public NotifyTask(AssetBundleLoader loader, int code, Serializable value) {
        this.loader = loader;
        this.code = code;
        this.value = value;
    }

    @Override
    public void run() {
        Log.d("AssetBundleLoader", loader.assetName + ": result " + code + (value != null ? " " + value : ""));
    }
}
