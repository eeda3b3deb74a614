/*
 * Stand-in for GeckoView's org.mozilla.geckoview.AllowOrDeny: the answer to an allow/deny prompt.
 */
package org.mozilla.geckoview;

public enum AllowOrDeny {
    ALLOW,
    DENY
}
