/*
 * Tests BrowserSearch directly over a started activity. It checks how typed input becomes a URL or
 * a search, and which engine is current, with fallback for an unknown stored id. It also checks
 * how history is ordered, deduplicated and capped, and how inline completion and history
 * suggestions are chosen. setUp gives each test a fresh activity and BrowserSearch. The engine
 * choice and history go through the activity's shared preferences and a store file, so a second
 * BrowserSearch sees what the first saved.
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BrowserSearch;
import unnamed.Suggestion;

/** The rules of the address bar: input to URL, engine choice, history order and cap, completion, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSearchTest extends AppHarness {
    private MainActivity activity;
    private BrowserSearch search;

    @Before
    public void setUp() {
        activity = start(null);
        // Built over the activity so it reads and writes that activity's preferences and files.
        search = new BrowserSearch(activity);
    }

    @Test
    public void inputBecomesAnAddressOrASearch() throws Exception {
        // Input is trimmed; a full URL is kept even with a space inside, and an about: URL is kept
        // as is.
        assertEquals("https://a.org/x y", search.resolveInput("  https://a.org/x y "));
        assertEquals("about:config", search.resolveInput("about:config"));
        // .dht hosts get http, even with capitals and a port; other dotted hosts get https,
        // non-Latin ones included.
        assertEquals("http://box.dht/p", search.resolveInput("box.dht/p"));
        assertEquals("http://Box.DHT:8080", search.resolveInput("Box.DHT:8080"));
        assertEquals("https://example.org:8080/a?b", search.resolveInput("example.org:8080/a?b"));
        assertEquals("https://пример.рф", search.resolveInput("пример.рф"));
        // A lone word, "a.b", or text with a space becomes a search. The query is form-encoded:
        // spaces become + and +, & and Cyrillic letters are percent-escaped.
        assertEquals("https://duckduckgo.com/?q=localhost", search.resolveInput("localhost"));
        assertEquals("https://duckduckgo.com/?q=a.b", search.resolveInput("a.b"));
        assertEquals("https://duckduckgo.com/?q=example.org+news", search.resolveInput("example.org news"));
        assertEquals("https://duckduckgo.com/?q=c%2B%2B+%26+%D1%8F", search.resolveInput("c++ & я"));
    }

    @Test
    public void theChosenEngineIsKeptAndAnUnknownOneFallsBackToTheFirst() throws Exception {
        assertEquals("ddg", search.current().id);
        // Index 2 is saved, so a new instance starts with it; an unknown stored id makes current()
        // fall back to the first engine.
        search.setEngine(search.ENGINES.get(2));
        assertEquals("yandex", new BrowserSearch(activity).current().id);
        assertEquals("https://yandex.ru/search/?text=cats", new BrowserSearch(activity).resolveInput("cats"));
        activity.getSharedPreferences("browser", 0).edit().putString("engine", "gone").commit();
        assertEquals("ddg", search.current().id);
    }

    @Test
    public void historyKeepsTheNewestLastAndAtMostAThousand() {
        search.addHistory("https://a.org/");
        search.addHistory("https://b.org/");
        // Re-adding a URL moves it to the end instead of duplicating it.
        search.addHistory("https://a.org/");
        assertEquals(List.of("https://b.org/", "https://a.org/"), new ArrayList<>(search.history));
        // A thousand more entries push out the oldest: both earlier URLs go, n0 is now first and
        // n999 last.
        for (int i = 0; i < 1000; i++) search.addHistory("https://n" + i + ".org/");
        assertEquals(1000, search.history.size());
        assertFalse(search.history.contains("https://b.org/"));
        assertFalse(search.history.contains("https://a.org/"));
        assertEquals("https://n0.org/", search.history.iterator().next());
        assertEquals("https://n999.org/", search.history.getLast());
    }

    @Test
    public void completionPrefersVisitedHostsAndNeverOffersTheTypedText() {
        search.addHistory("https://www.good.example:8443/a/b");
        // Completion ignores case, surrounding spaces, scheme and "www". It gives just the host
        // for a host prefix, but keeps the port and path once the typed text reaches them.
        assertEquals("good.example", search.findCompletion("go"));
        assertEquals("good.example", search.findCompletion(" HTTPS://www.GO "));
        assertEquals("google.com", search.findCompletion("goog"));
        // Nothing is offered when the result would equal the typed text, when the text holds a
        // space, or when it is empty.
        assertNull(search.findCompletion("google.com"));
        assertEquals("good.example:8443/a/b", search.findCompletion("good.example:8443/a"));
        assertNull(search.findCompletion("good.example:8443/a/b"));
        assertNull(search.findCompletion("go x"));
        assertNull(search.findCompletion(""));
    }

    @Test
    public void suggestionsAreNewestFirstOnePerAddressAndAtMostFour() {
        search.addHistory("https://z.example/cat");
        search.addHistory("http://shop.example");
        search.addHistory("https://a.example/cat");
        search.addHistory("https://b.example/cat");
        search.addHistory("https://www.shop.example/");
        search.addHistory("https://c.example/Cats");
        search.addHistory("https://d.example/cat");
        search.addHistory("https://other.example/");
        // Matching ignores case and leading space. Of the five "cat" entries, newest first and
        // capped at four, a.example is fourth and z.example is dropped.
        List<Suggestion> cats = search.historySuggestions(" CAT");
        assertEquals(4, cats.size());
        assertEquals("d.example/cat", cats.get(0).text);
        assertEquals("https://d.example/cat", cats.get(0).url);
        assertEquals("history", cats.get(0).kind);
        assertEquals("a.example/cat", cats.get(3).text);
        // Two shop entries that differ only by scheme, "www" and trailing slash count as one
        // address, so only the newest stays; its text is the stripped form.
        List<Suggestion> shop = search.historySuggestions("www.sho");
        assertEquals(1, shop.size());
        assertEquals("https://www.shop.example/", shop.get(0).url);
        assertEquals("shop.example", shop.get(0).text);
        assertTrue(search.historySuggestions(" ").isEmpty());
    }

    @Test
    public void historyIsMergedWithTheCoresCopyAndSavedBack() throws Exception {
        File store = new File(activity.getFilesDir(), "core-store.json");
        // An unparseable store fails the load: historyLoaded stays false and the in-memory history
        // is kept.
        Files.writeString(store.toPath(), "not json");
        search.addHistory("https://new.example/");
        search.loadHistory();
        assertFalse(search.historyLoaded);
        assertEquals(List.of("https://new.example/"), new ArrayList<>(search.history));

        Files.writeString(store.toPath(), new JSONObject().put("logins", new JSONArray()).put("docs", new JSONObject()
                .put("history", new JSONObject().put("items", new JSONArray().put("https://core.example/").put("https://new.example/")))).toString());
        // The merge puts the old preference entries first, then the store's, then in-memory ones,
        // with new.example kept once. The preference key is removed and the store rewritten with
        // the merged list.
        activity.getSharedPreferences("browser", 0).edit().putString("history", "[\"https://old.example/\"]").commit();
        search.loadHistory();
        assertTrue(search.historyLoaded);
        List<String> merged = List.of("https://old.example/", "https://core.example/", "https://new.example/");
        assertEquals(merged, new ArrayList<>(search.history));
        assertFalse(activity.getSharedPreferences("browser", 0).contains("history"));
        JSONArray saved = new JSONObject(Files.readString(store.toPath())).getJSONObject("docs").getJSONObject("history").getJSONArray("items");
        List<String> savedUrls = new ArrayList<>();
        for (int i = 0; i < saved.length(); i++) savedUrls.add(saved.getString(i));
        assertEquals(merged, savedUrls);
    }
}
