/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebNotification, a notification a page shows.
 * Only its name is used.
 */
package org.mozilla.geckoview;

public class WebNotification {
}
