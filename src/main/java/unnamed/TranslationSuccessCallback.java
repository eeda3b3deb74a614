/*
 * Success of a translation request: kind 1 the page was translated, kind 0 the original was
 * restored; the tab's state and the bars follow.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoResult;

public final class TranslationSuccessCallback implements GeckoResult.Consumer {
    public final byte kind;
    public final Tab tab;
    public final MainActivity activity;

    public TranslationSuccessCallback(byte kind, Tab tab, MainActivity activity) {
        this.kind = kind;
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        tab.translationRequested = kind == 1;
        activity.updateBars(tab);
    }
}
