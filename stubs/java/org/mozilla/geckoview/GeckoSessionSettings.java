/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoSessionSettings: the settings a session is
 * created with. Whether it browses in private mode is taken and not kept: nothing this engine does
 * differs in private mode.
 */
package org.mozilla.geckoview;

public class GeckoSessionSettings {

    public static class Builder {
        public Builder usePrivateMode(boolean flag) {
            return this;
        }

        public GeckoSessionSettings build() {
            return new GeckoSessionSettings();
        }
    }
}
