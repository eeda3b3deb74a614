/*
 * The main screen's back callback: system back runs MainActivity.goBack, which closes the topmost
 * layer or leaves the screen.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class BackCallback {
    public final MainActivity activity;
    public boolean enabled = true;

    public BackCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void handleOnBackPressed() {
        activity.goBack();
    }
}
