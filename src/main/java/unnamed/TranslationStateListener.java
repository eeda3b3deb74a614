/*
 * Receives GeckoView translation state changes for one tab. It copies the detected document
 * language and whether a translation pair is requested onto the Tab, refreshes the activity's bars
 * for that tab, and shows a translation error as a toast only when that tab is the current one.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.TranslationsController;

public final class TranslationStateListener implements TranslationsController.SessionTranslation.Delegate {
   public final Tab stateHolder;
   public final MainActivity activity;

   public TranslationStateListener(Tab stateHolder, MainActivity activity) {
      this.stateHolder = stateHolder;
      this.activity = activity;
   }

   @Override
   public final void onTranslationStateChange(GeckoSession session,
         TranslationsController.SessionTranslation.TranslationState state) {
      String error = null;
      Tab tab = this.stateHolder;
      if(state != null) {
         TranslationsController.SessionTranslation.DetectedLanguages detected = state.detectedLanguages;
         if(detected != null) {
            String docLangTag = detected.docLangTag;
            if(docLangTag != null) {
               // An empty tag counts as missing, so the previously stored detectedLanguage is kept
               // rather than cleared.
               if(docLangTag.length() <= 0) {
                  docLangTag = null;
               }

               if(docLangTag != null) {
                  tab.detectedLanguage = docLangTag;
               }
            }
         }
      }

      if(state != null) {
         // A null state leaves translationRequested unchanged.
         tab.translationRequested = state.requestedTranslationPair != null;
      }

      // The bars are refreshed even when state is null.
      activity.updateBars(tab);
      if(state != null) {
         error = state.error;
      }

      // Errors for background tabs are dropped without a toast, and an empty error string shows
      // nothing.
      if(error != null && error.length() != 0 && tab == activity.currentTab) {
         activity.showToast("Перевод: ".concat(error));
      }

   }
}
