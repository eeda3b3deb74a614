/*
 * Stand-in for GeckoView's org.mozilla.geckoview.SessionFinder: finds text in the session's
 * current document. find counts the matches (ignoring case unless flag 2 is set) and steps to the
 * next one, or to the previous one with flag 1, wrapping around at either end; searching for
 * another text starts again from the first match (the last when going backwards). No page is
 * drawn, so setDisplayFlags (how matches are shown) has nothing to change.
 */
package org.mozilla.geckoview;

import java.util.Locale;

public final class SessionFinder {
    private final GeckoSession session;
    private String searchString;
    private int current;

    SessionFinder(GeckoSession session) {
        this.session = session;
    }

    public GeckoResult<GeckoSession.FinderResult> find(String searchString, int flags) {
        boolean matchCase = (flags & 2) != 0;
        String text = matchCase ? session.text : session.text.toLowerCase(Locale.ROOT);
        String needle = matchCase ? searchString : searchString.toLowerCase(Locale.ROOT);
        int total = 0;
        for (int at = text.indexOf(needle); needle.length() > 0 && at >= 0; at = text.indexOf(needle, at + needle.length())) {
            total++;
        }
        if (!searchString.equals(this.searchString)) {
            this.searchString = searchString;
            current = 0;
        }
        int next = (flags & 1) != 0 ? current - 1 : current + 1;
        current = total == 0 ? 0 : next < 1 ? total : next > total ? 1 : next;
        return GeckoResult.fromValue(new GeckoSession.FinderResult(current, total));
    }

    public void clear() {
        searchString = null;
        current = 0;
    }

    public void setDisplayFlags(int flags) {
    }
}
