/*
 * Loads a bundled asset for a callback and an executor, picking a per-platform key from the
 * running API level at construction. openAssetStream opens the asset as an uncompressed stream
 * through a file descriptor. notifyListener reports a code and value by running a task on the
 * executor. The loaded flag, chunks and buffer start empty and are left for later loading steps.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetBundleLoader {
    public AssetChunk[] chunks;
    public byte[] buffer;
    public final LoadCallback callback;
    public final File file;
    public final String assetName;
    public final Executor executor;
    public boolean loaded;
    public final byte[] key;

    public AssetBundleLoader(
        AssetManager assets,
        Executor executor,
        LoadCallback callback,
        String assetName,
        File file
    ) {
        this.loaded = false;
        this.executor = executor;
        this.callback = callback;
        this.assetName = assetName;
        this.file = file;

        final int apiLevel = Build.VERSION.SDK_INT;

        byte[] key;
        // API 31 and above share one key, while 26, 27 and the range 28 to 30 each have their own.
        // Any level below 26 leaves the key null.
        if (apiLevel >= 31) {
            key = ColorConstants.KEY_API31;
        } else {
            switch (apiLevel) {
                case 26: {
                    key = ColorConstants.KEY_API26;
                    break;
                }
                case 27: {
                    key = ColorConstants.KEY_API27;
                    break;
                }
                case 28:
                case 29:
                case 30: {
                    key = ColorConstants.KEY_API28_30;
                    break;
                }
                default: {
                    key = null;
                    break;
                }
            }
        }

        this.key = key;
    }

    public final FileInputStream openAssetStream(AssetManager assets, String assetName)
        throws IOException {
        try {
            // openFd works only for assets stored without compression. For a compressed asset, the
            // FileNotFoundException message contains "compressed", and the callback is told before
            // null is returned.
            AssetFileDescriptor ad = assets.openFd(assetName);
            return ad.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.onCompressed();
            }
            // Callers must handle null for an asset that is missing or compressed.
            return null;
        }
    }

    public final void notifyListener(int code, Serializable value) {
        // The notification is handed to the executor rather than run inline on the calling thread.
        NotifyTask task = new NotifyTask(this, code, value);
        executor.execute(task);
    }
}
