/*
 * Hands CrashHelperStub.onTransact a crash-helper transaction whose two descriptors are both
 * absent, and checks that it is handled with no exception and a zero reply.
 */
package dev.syrovo;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CrashHelperStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    // Both descriptors are optional: a report that carries neither is still taken and answered.
    @Test
    public void reportWithoutDescriptorsIsTaken() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("org.mozilla.gecko.crashhelper.ICrashHelper");
        data.writeInt(4242);
        // Under AIDL's rule for nullable parcelables, a 0 flag marks an absent descriptor, here
        // and after the string.
        data.writeInt(0);
        data.writeString("extras");
        data.writeInt(0);
        data.setDataPosition(0);
        assertTrue(new CrashHelperStub().onTransact(1, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(0, reply.readInt());
    }
}
