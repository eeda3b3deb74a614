/*
 * Stand-in for GeckoView's org.mozilla.gecko.util.GeckoBundle, the engine's message bundle. Only
 * its name is used.
 */
package org.mozilla.gecko.util;

public final class GeckoBundle {
}
