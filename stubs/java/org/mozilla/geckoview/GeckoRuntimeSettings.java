/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoRuntimeSettings: the font size factor, kept
 * and readable. The config file path given at build time and the automatic font size adjustment
 * are taken and not kept, as no page is laid out here.
 */
package org.mozilla.geckoview;

public class GeckoRuntimeSettings {
    private float fontSizeFactor = 1.0f;

    public GeckoRuntimeSettings setAutomaticFontSizeAdjustment(boolean enabled) {
        return this;
    }

    public GeckoRuntimeSettings setFontSizeFactor(float factor) {
        this.fontSizeFactor = factor;
        return this;
    }

    public float getFontSizeFactor() {
        return fontSizeFactor;
    }

    public static class Builder {
        private final GeckoRuntimeSettings settings = new GeckoRuntimeSettings();

        public Builder configFilePath(String path) {
            return this;
        }

        public GeckoRuntimeSettings build() {
            return settings;
        }
    }
}
