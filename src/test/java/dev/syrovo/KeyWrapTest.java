/*
 * Round-trips bytes through Native.keyWrap and keyUnwrap, then checks that an altered, cut or
 * empty blob, or a deleted key store entry, makes keyUnwrap return null.
 */
package dev.syrovo;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class KeyWrapTest extends AppHarness {
    private final byte[] plain = "denas key material".getBytes(StandardCharsets.UTF_8);

    @Test
    public void wrappedBlobComesBackWhole() {
        byte[] blob = Native.keyWrap(plain);
        // Two wraps of the same bytes differ, so wrapping is not deterministic.
        assertFalse(Arrays.equals(blob, Native.keyWrap(plain)));
        assertArrayEquals(plain, Native.keyUnwrap(blob));
    }

    @Test
    public void alteredOrShortBlobOrMissingKeyGivesNull() throws Exception {
        byte[] blob = Native.keyWrap(plain);
        byte[] altered = blob.clone();
        // Flipping one bit near the end must fail the check rather than yield other bytes.
        altered[altered.length - 3] ^= 1;
        assertNull(Native.keyUnwrap(altered));
        assertNull(Native.keyUnwrap(Arrays.copyOf(blob, 10)));
        assertNull(Native.keyUnwrap(new byte[0]));

        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // With the key entry gone, even the untouched blob gives null.
        store.deleteEntry("amanat_denas_key");
        assertNull(Native.keyUnwrap(blob));
    }
}
