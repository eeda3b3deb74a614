/*
 * Declares a binder interface with two remote calls: one creates a surface of a given width,
 * height and secure flag, and one releases a surface by its handle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import org.mozilla.gecko.gfx.GeckoSurface;

public interface GeckoSurfaceProvider extends IInterface {
    void releaseSurface(long handle) throws RemoteException;

    GeckoSurface createSurface(int width, int height, boolean secure) throws RemoteException;
}
