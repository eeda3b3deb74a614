/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoRuntimeSettings: the config file path given
 * at build time, and the font size factor and automatic font size adjustment, kept and readable.
 */
package org.mozilla.geckoview;

public class GeckoRuntimeSettings {
    private String configFilePath;
    private boolean automaticFontSizeAdjustment = true;
    private float fontSizeFactor = 1.0f;

    public String getConfigFilePath() {
        return configFilePath;
    }

    public GeckoRuntimeSettings setAutomaticFontSizeAdjustment(boolean enabled) {
        this.automaticFontSizeAdjustment = enabled;
        return this;
    }

    public boolean getAutomaticFontSizeAdjustment() {
        return automaticFontSizeAdjustment;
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
            settings.configFilePath = path;
            return this;
        }

        public GeckoRuntimeSettings build() {
            return settings;
        }
    }
}
