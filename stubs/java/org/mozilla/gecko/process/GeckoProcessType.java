/*
 * Stand-in for GeckoView's org.mozilla.gecko.process.GeckoProcessType: the child process kinds the
 * files name.
 */
package org.mozilla.gecko.process;

public enum GeckoProcessType {
    GPU,
    CONTENT_ISOLATED_WITH_ZYGOTE
}
