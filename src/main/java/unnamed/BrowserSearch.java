/*
 * Turns address-bar text into URLs, offers completions and suggestions, and keeps browsing
 * history. History is an insertion-ordered set, oldest first, that addHistory keeps recent and
 * capped. findCompletion and historySuggestions read it newest first; loadHistory merges it with
 * the stored copies and saveHistory writes it back. The engine id chosen in the preferences is
 * resolved by current(), whose query prefix both resolveInput and fetchSuggestions use.
 * fetchSuggestions performs blocking network reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Search engines, suggestion sources, address completion and history persistence. */
public final class BrowserSearch {

    /**
     * Fallback candidates for host completion, tried in this order after every host from history.
     */
    public static final List<String> POPULAR_DOMAINS = ArrayOps.asList(
            new String[]{"google.com", "youtube.com", "wikipedia.org", "web.telegram.org", "github.com",
            "gmail.com", "yandex.ru", "ya.ru", "mail.ru", "vk.com", "ok.ru",
            "ozon.ru", "wildberries.ru", "avito.ru", "gosuslugi.ru", "habr.com",
            "hh.ru", "kinopoisk.ru", "rbc.ru", "ria.ru",
            "trendyol.com", "hepsiburada.com", "sahibinden.com", "n11.com",
            "e-devlet.gov.tr", "turkiye.gov.tr",
            "duckduckgo.com", "amazon.com", "aliexpress.com", "ebay.com",
            "facebook.com", "instagram.com", "x.com", "twitter.com",
            "reddit.com", "linkedin.com", "tiktok.com", "twitch.tv",
            "netflix.com", "whatsapp.com", "web.whatsapp.com",
            "stackoverflow.com", "translate.google.com",
            "maps.google.com", "drive.google.com", "docs.google.com",
            "outlook.com", "microsoft.com", "apple.com",
            "openai.com", "claude.ai", "homepage.example", "quran.com", "sunnah.com",
    });

    /**
     * Set only after a successful load, after which loadHistory returns early. If the native read
     * fails it stays false, so a later call tries again.
     */
    public boolean historyLoaded;
    public boolean historyChanged;

    /**
     * The id is what the preferences store, and an encoded query is appended to queryUrl. The
     * first entry is the fallback when the stored id matches none.
     */
    public final List<SearchEngine> ENGINES = ArrayOps.asList(new SearchEngine[]{
            new SearchEngine("ddg",       "DuckDuckGo", "D", Color.parseColor("#DE5833"), "https://duckduckgo.com/?q="),
            new SearchEngine("google",    "Google",     "G", Color.parseColor("#4285F4"), "https://www.google.com/search?q="),
            new SearchEngine("yandex",    "Яндекс",     "Я", Color.parseColor("#FC3F1D"), "https://yandex.ru/search/?text="),
            new SearchEngine("bing",      "Bing",       "B", Color.parseColor("#0C8484"), "https://www.bing.com/search?q="),
            new SearchEngine("brave",     "Brave",      "B", Color.parseColor("#FB542B"), "https://search.brave.com/search?q="),
            new SearchEngine("startpage", "Startpage",  "S", Color.parseColor("#6573FF"), "https://www.startpage.com/do/search?q=")});

    public final SharedPreferences prefs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Insertion order is recency: the first element is the oldest and is evicted first, and
     * reversed() yields newest first.
     */
    public final LinkedHashSet<String> history = new LinkedHashSet<>();

    public BrowserSearch(MainActivity activity) {
        prefs = activity.getSharedPreferences("browser", Context.MODE_PRIVATE);
    }

    public static String hostOf(String url) {
        return StringExtensions.removePrefix(StringExtensions.substringAfter(url, "://"), "www.");
    }

    public final SearchEngine current() {
        Object next;
        Iterator it = ENGINES.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            SearchEngine candidate = (SearchEngine) next;
            // The stored id is read again for each engine, and ddg is used when none is stored. An
            // unknown id ends the loop with null, which selects the first engine.
            if (candidate.id.equals(this.prefs.getString("engine", "ddg"))) {
                break;
            }
        }
        SearchEngine engine = (SearchEngine) next;
        if (engine == null) {
            return ENGINES.get(0);
        }
        return engine;
    }

    public final void setEngine(SearchEngine engine) {
        this.prefs.edit().putString("engine", engine.id).apply();
    }

    public final String resolveInput(String str) throws UnsupportedEncodingException {
        String input = StringExtensions.trim(str).toString();
        // Input that already has a scheme separator or starts with about: is returned trimmed and
        // otherwise unchanged.
        if (!StringExtensions.containsText(input, "://", false) && !StringChecks.startsWith(input, "about:", false)) {
            if (!StringExtensions.containsChar(input, ' ')) {
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9.-]+\\.dht\\.?(:\\d+)?(/.*)?$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                if (pattern.matcher(input).matches()) {
                    return "http://".concat(input);
                }
            }
            if (!StringExtensions.containsChar(input, ' ')) {
                Pattern pattern = Pattern.compile("^[^\\s/]+\\.[a-zA-Z\u0400-\u04ff]{2,}(:\\d+)?(/.*)?$");
                if (pattern.matcher(input).matches()) {
                    return "https://".concat(input);
                }
            }
            // Anything else is searched: the whole trimmed text is UTF-8 encoded, so hello world
            // is appended to the engine prefix as hello+world.
            return StringJoin.concat(current().queryUrl, URLEncoder.encode(input, "UTF-8"));
        }
        return input;
    }

    public final void addHistory(String url) {
        // Removing first moves a known URL to the newest end instead of leaving it at its old
        // position.
        this.history.remove(url);
        this.history.add(url);
        // keep only the 1000 most recent entries
        while (this.history.size() > 1000) {
            this.history.remove(CollectionOps.first(this.history));
        }
    }

    public final String findCompletion(String input) {
        String normalized = StringExtensions.trim(input).toString().toLowerCase(Locale.ROOT);
        String prefix = StringExtensions.removePrefix(StringExtensions.removePrefix(
                StringExtensions.removePrefix(normalized, "https://"), "http://"), "www.");
        if (prefix.length() == 0 || StringExtensions.containsChar(prefix, ' ')) {
            return null;
        }
        // A slash means a path is being typed, so candidates keep host and path from history,
        // newest first, and popular domains are skipped.
        if (StringExtensions.containsChar(prefix, '/')) {
            Iterable<String> reversed = this.history.reversed();
            ArrayList allHosts = new ArrayList(CollectionSizing.sizeOrDefault(reversed, 10));
            for (String url : reversed) {
                allHosts.add(hostOf(url));
            }
            for (Object obj : allHosts) {
                String url = (String) obj;
                // The candidate must be strictly longer, so an exact match is never offered. Case
                // is ignored for the test, but the candidate is returned as stored.
                if (StringChecks.startsWith(url.toLowerCase(Locale.ROOT), prefix, false) && url.length() > prefix.length()) {
                    return url;
                }
            }
            return null;
        }
        Iterable<String> reversed = this.history.reversed();
        ArrayList urlAndDomainList = new ArrayList(CollectionSizing.sizeOrDefault(reversed, 10));
        for (String url : reversed) {
            // Only hosts are compared here: the path and then the port are cut off, so
            // a.org:8080/x contributes a.org.
            urlAndDomainList.add(StringExtensions.substringBefore(StringExtensions.substringBefore(hostOf(url), '/'), ':'));
        }
        // History hosts come first, so a visited host wins over a popular domain that has the same
        // prefix.
        ArrayList candidates = CollectionOps.plus(urlAndDomainList, POPULAR_DOMAINS);
        for (Object candidate : candidates) {
            String it = (String) candidate;
            if (StringChecks.startsWith(it.toLowerCase(Locale.ROOT), prefix, false) && it.length() > prefix.length()) {
                return it;
            }
        }
        return null;
    }

    public final List historySuggestions(String query) {
        String query2 = StringExtensions.removePrefix(StringExtensions.trim(query).toString(), "www.");
        if (query2.length() == 0) {
            return EmptyListHolder.LIST;
        }
        Iterable<String> reversed = this.history.reversed();
        ArrayList matches = new ArrayList();
        for (String it : reversed) {
            // A URL matches when its host starts with the query or the query appears anywhere in
            // the URL. Both tests pass the true flag, which findCompletion leaves false after
            // lowercasing.
            if (StringChecks.startsWith(hostOf(it), query2, true) || StringExtensions.containsText(it, query2, true)) {
                matches.add(it);
            }
        }
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object obj : matches) {
            String url = (String) obj;
            // Only the newest URL per host, ignoring a trailing slash, survives, and at most four
            // suggestions are built from the survivors.
            if (seen.add(StringExtensions.trimEnd(hostOf(url), '/'))) {
                unique.add(obj);
            }
        }
        Iterable firstFour = CollectionOps.take(unique, 4);
        ArrayList suggestions = new ArrayList(CollectionSizing.sizeOrDefault(firstFour, 10));
        for (Object item : firstFour) {
            String url = (String) item;
            String clean = StringExtensions.trimEnd(hostOf(url), '/');
            suggestions.add(new Suggestion("history", clean, url));
        }
        return suggestions;
    }

    public final void loadHistory() throws JSONException {
        Object stored;
        if (this.historyLoaded) {
            return;
        }
        try {
            // Asks the native layer for the stored history document. A reply with an error field
            // becomes an exception, so that case and any call or parse failure all end in an
            // ErrorResult.
            JSONObject put = new JSONObject().put("type", "doc_get").put("name", "history");
            String request = put.toString();
            String callStr = Native.call(request);
            JSONObject json = new JSONObject(callStr);
            if (json.has("error")) {
                throw new IllegalStateException(json.optString("error"));
            }
            stored = json.optJSONObject("data");
        } catch (Throwable t) {
            stored = new ErrorResult(t);
        }
        if (ResultUtils.exceptionOrNull(stored) != null) {
            // A failure returns before history is touched or historyLoaded is set.
            return;
        }
        JSONObject data = (JSONObject) stored;
        // Entries added before loading are set aside and re-added last, after the legacy
        // preference entries and the native items, so they end up newest. The 1000-entry cap
        // applies throughout.
        Iterable earlierEntries = CollectionOps.toList(this.history);
        this.history.clear();
        String old = this.prefs.getString("history", null);
        if (old != null) {
            Object parsed;
            try {
                parsed = new JSONArray(old);
            } catch (Throwable t) {
                parsed = new ErrorResult(t);
            }
            // A legacy value that is not valid JSON is ignored instead of failing the load.
            JSONArray list = (JSONArray) (!(parsed instanceof ErrorResult) ? parsed : null);
            if (list != null) {
                int size = list.length();
                for (int id = 0; id < size; id++) {
                    addHistory(list.getString(id));
                }
            }
        }
        if (data != null) {
            JSONArray items = data.optJSONArray("items");
            if (items != null) {
                int size = items.length();
                for (int id = 0; id < size; id++) {
                    addHistory(items.getString(id));
                }
            }
        }
        for (Object entry : earlierEntries) {
            addHistory((String) entry);
        }
        this.historyLoaded = true;
        // history has moved to native storage; drop the legacy preference copy
        if (saveHistory() && old != null) {
            this.prefs.edit().remove("history").apply();
        }
    }

    public final boolean saveHistory() throws JSONException {
        // Writes every entry oldest first as an items array, the same shape loadHistory reads
        // back.
        JSONObject put = new JSONObject().put("items", new JSONArray(CollectionOps.toList(this.history)));
        return DocumentStore.save(put, "history");
    }

    public final List fetchSuggestions(String query) {
        try {
            // Blocking request with 3-second connect and read timeouts; any exception in this
            // method, including a timeout or a malformed reply, yields the shared empty list.
            URLConnection connection = new URL("https://duckduckgo.com/ac/?type=list&q=" + URLEncoder.encode(query, "UTF-8")).openConnection();
            HttpURLConnection conn = (HttpURLConnection) connection;
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            InputStream inputStream = conn.getInputStream();
            Charset charset = CharsetHolder.DEFAULT;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String body;
            try {
                // If reading fails, the reader is closed with the failure passed along, and the
                // failure is rethrown to the outer catch.
                body = ReaderUtils.readText(bufferedReader);
            } catch (Throwable t) {
                CloseableUtils.closeFinally(bufferedReader, t);
                throw t;
            }
            bufferedReader.close();
            // The reply is a JSON array whose element at index 1 holds the phrases.
            JSONArray jSONArray = new JSONArray(body).getJSONArray(1);
            IntSpan range = MathUtils.until(0, jSONArray.length());
            ArrayList phrases = new ArrayList(CollectionSizing.sizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((IntSpanIterator) it).hasMore) {
                phrases.add(jSONArray.getString(((IntSpanIterator) it).nextInt()));
            }
            Iterable firstSix = CollectionOps.take(phrases, 6);
            ArrayList suggestions = new ArrayList(CollectionSizing.sizeOrDefault(firstSix, 10));
            for (Object item : firstSix) {
                String s2 = (String) item;
                // Only the first six phrases are used; each links to the current engine's query
                // URL with the phrase encoded.
                suggestions.add(new Suggestion("search", Objects.requireNonNull(s2), current().queryUrl + URLEncoder.encode(s2, "UTF-8")));
            }
            return suggestions;
        } catch (Throwable th) {
            return EmptyListHolder.LIST;
        }
    }
}
