/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoSessionSettings: whether a session browses
 * in private mode.
 */
package org.mozilla.geckoview;

public class GeckoSessionSettings {
    private boolean usePrivateMode;

    public boolean getUsePrivateMode() {
        return usePrivateMode;
    }

    public static class Builder {
        private final GeckoSessionSettings settings = new GeckoSessionSettings();

        public Builder usePrivateMode(boolean flag) {
            settings.usePrivateMode = flag;
            return this;
        }

        public GeckoSessionSettings build() {
            return settings;
        }
    }
}
