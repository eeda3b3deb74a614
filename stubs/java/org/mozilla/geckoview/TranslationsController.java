/*
 * Stand-in for GeckoView's org.mozilla.geckoview.TranslationsController. This stand-in has no
 * translation models, so a session's translate fails with that reason and restoreOriginalPage,
 * with nothing to restore, succeeds. The delegate, options and state types are kept as the app
 * uses them. a, c, d, e, f and h are the engine's result steps; they hand their value on.
 */
package org.mozilla.geckoview;

public class TranslationsController {
    public static class SessionTranslation {
        SessionTranslation() {}

        public GeckoResult<Void> translate(String fromLanguage, String toLanguage, TranslationOptions options) {
            return GeckoResult.fromException(new Exception("no translation models in this engine"));
        }

        public GeckoResult<Void> restoreOriginalPage() {
            return GeckoResult.fromValue(null);
        }

        public static Throwable a(Throwable exception) {
            return exception;
        }

        public static Throwable c(Throwable exception) {
            return exception;
        }

        public static Throwable d(Throwable exception) {
            return exception;
        }

        public static Boolean e(Boolean value) {
            return value;
        }

        public static Void f(Void value) {
            return value;
        }

        public static Void h(Void value) {
            return value;
        }

        public interface Delegate {
            default void onTranslationStateChange(GeckoSession session, TranslationState state) {
            }
        }

        public static class DetectedLanguages {
            public final String docLangTag;

            public DetectedLanguages(String docLangTag) {
                this.docLangTag = docLangTag;
            }
        }

        // requestedTranslationPair holds the from and to language tags, or is null.
        public static class TranslationState {
            public final String[] requestedTranslationPair;
            public final String error;
            public final DetectedLanguages detectedLanguages;

            public TranslationState(String[] requestedTranslationPair, String error, DetectedLanguages detectedLanguages) {
                this.requestedTranslationPair = requestedTranslationPair;
                this.error = error;
                this.detectedLanguages = detectedLanguages;
            }
        }

        // There are no models to download, so whether to download one is not kept.
        public static class TranslationOptions {
            TranslationOptions() {
            }

            public static class Builder {
                public Builder downloadModel(boolean downloadModel) {
                    return this;
                }

                public TranslationOptions build() {
                    return new TranslationOptions();
                }
            }
        }
    }
}
