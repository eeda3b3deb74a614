/*
 * Receives privileged FIDO2 callbacks over Binder and completes a JobCompletionSource from them.
 * Transaction code 1 reads a Status, a PendingIntent and a Fido2Result, checks that no data is
 * left, then passes the status and intent to Fido2Utils.setResult. Any other code returns false.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class Fido2CallbackStub extends BinderStub {
    public final byte mode;
    public final JobCompletionSource callback;

    public Fido2CallbackStub(GmsContext context, JobCompletionSource callback, byte mode) {
        super("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedCallbacks", (byte) 2);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // These reads must follow the order in which the caller wrote the three values into
            // the parcel.
            Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
            PendingIntent pendingIntent = (PendingIntent) ParcelReader.readParcelable(data, PendingIntent.CREATOR);
            Fido2Result fido2Result = (Fido2Result) ParcelReader.readParcelable(data, Fido2Result.CREATOR);
            ParcelReader.enforceNoDataAvail(data);
            int mode = this.mode;
            JobCompletionSource completionSource = this.callback;
            if (mode != 0) {
                Fido2Utils.setResult(status, pendingIntent, completionSource);
            } else {
                Fido2Utils.setResult(status, pendingIntent, completionSource);
            }
            return true;
        }
        return false;
    }
}
