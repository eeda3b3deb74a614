/*
 * Decides whether a stored token must be refreshed. The class also holds a shared instance slot
 * and a compiled pattern for the token format.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ExpiryChecker {
    public static ExpiryChecker instance;
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public ExpiryChecker(TextFilter filter) {
    }

    // A token counts as stale when it is empty or expires within the next hour.
    public final boolean needsRefresh(TokenInfo tokenInfo) {
        boolean isEmpty;
        final CharSequence charSequence = tokenInfo.token;
        // All times are in seconds. For example, a token issued at 1000 with lifetime 7200 expires
        // at 8200, so it counts as stale once the current time passes 4600.
        if (!TextUtils.isEmpty(charSequence) && tokenInfo.issuedAt + tokenInfo.lifetime >= System.currentTimeMillis() / 1000L + 3600L) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty;
    }
}
