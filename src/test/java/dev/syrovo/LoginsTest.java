package dev.syrovo;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.Autocomplete;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginStorageDelegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 6: the engine's logins kept by the core (login_fetch, login_save, login_used). */
@RunWith(RobolectricTestRunner.class)
public class LoginsTest extends AppHarness {
    static JSONObject store(MainActivity a) throws Exception {
        return new JSONObject(Files.readString(new File(a.getFilesDir(), "core-store.json").toPath()));
    }

    @Test
    public void loginsGoToTheCoreAndComeBackAsEntries() throws Exception {
        MainActivity a = start(null);
        Autocomplete.StorageDelegate engine = a.runtime.getAutocompleteStorageDelegate();
        engine.onLoginSave(new Autocomplete.LoginEntry.Builder().origin("https://mail.example").username("ann").password("pw").build());
        Autocomplete.LoginEntry[] found = value(engine.onLoginFetch("mail.example"));
        assertEquals(1, found.length);
        assertEquals("ann", found[0].username);
        assertEquals("pw", found[0].password);
        assertNull(found[0].formActionOrigin);
        engine.onLoginUsed(found[0], 1);
        assertEquals(1, store(a).getJSONArray("logins").getJSONObject(0).getInt("times_used"));
        assertEquals(0, value(engine.onLoginFetch("other.example")).length);
    }

    // A save the core refuses is kept, and saved when the core's lock event opens the store (denas).
    @Test
    public void refusedSaveIsKeptForARetry() throws Exception {
        MainActivity a = start(null);
        File file = new File(a.getFilesDir(), "core-store.json");
        Files.writeString(file.toPath(), "locked");
        Autocomplete.StorageDelegate engine = a.runtime.getAutocompleteStorageDelegate();
        engine.onLoginSave(new Autocomplete.LoginEntry.Builder().origin("https://shop.example").username("bob").password("pw").build());
        assertEquals(1, LoginStorageDelegate.pendingSaves.size());
        assertEquals(0, value(engine.onLoginFetch("shop.example")).length);

        file.delete();
        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false,\"denas\":true}");
        assertTrue(LoginStorageDelegate.pendingSaves.isEmpty());
        assertEquals("bob", store(a).getJSONArray("logins").getJSONObject(0).getString("username"));
    }
}
