/*
 * Receives crash reports over Binder. onTransact unpacks transaction code 1 into a process id, two
 * optional file descriptors and a string, and passes them to reportCrash. reportCrash detaches the
 * raw descriptor numbers (-1 for an absent one) and hands everything to the native crash generator.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import org.mozilla.gecko.crashhelper.CrashHelper;

public final class CrashHelperStub extends Binder implements CrashHelperInterface {
    public static final int VERSION = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Only codes from 1 to 0xFFFFFF check the interface token; other codes skip the check and
        // fall through to Binder.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("org.mozilla.gecko.crashhelper.ICrashHelper");
        }
        if (code == 1) {
            int pid = data.readInt();
            // A non-zero int before each descriptor means a descriptor follows; zero gives null.
            ParcelFileDescriptor minidumpFd = data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
            String extrasBlob = data.readString();
            ParcelFileDescriptor logcatFd = data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
            reportCrash(pid, minidumpFd, extrasBlob, logcatFd);
            reply.writeNoException();
            // The reply always carries 0, whatever reportCrash returns.
            reply.writeInt(0);
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final boolean reportCrash(int pid, ParcelFileDescriptor clientMinidumpFd, String extrasBlob, ParcelFileDescriptor logcatFd) {
        // detachFd passes ownership of the raw descriptor number to the native side, so the
        // ParcelFileDescriptor objects no longer close it. An absent descriptor is passed as -1.
        int minidumpFd = clientMinidumpFd != null ? clientMinidumpFd.detachFd() : -1;
        CrashHelper.crash_generator("20261019185856", pid, minidumpFd, extrasBlob, logcatFd != null ? logcatFd.detachFd() : -1);
        return false;
    }
}
