/*
 * Stand-in for GeckoView's org.mozilla.gecko.gfx.GeckoSurface, the surface a compositor process
 * hands out. Only its name is used.
 */
package org.mozilla.gecko.gfx;

public class GeckoSurface {
}
