/*
 * The binder interface of the crash helper service: reportCrash hands over a crashed process's id,
 * its minidump and logcat descriptors and the crash extras.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface CrashHelperInterface extends IInterface {
    boolean reportCrash(int pid, ParcelFileDescriptor minidumpFd, String extrasBlob, ParcelFileDescriptor logcatFd) throws RemoteException;
}
