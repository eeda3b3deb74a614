/*
 * Main-thread work for a Gecko session event. Kind 1 (activity, on, session): the page entered or
 * left full screen; the bars and system bars are hidden or shown again. The tab form (activity,
 * tab, killed): the tab's content process crashed or was killed; the tab is loaded again when it
 * is shown (at once for the current tab).
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public class UiTask implements Runnable {
    public final MainActivity activity;
    public final boolean flag;
    public final GeckoSession session;
    public final Tab tab;
    public final byte kind;

    public UiTask(MainActivity activity, boolean on, GeckoSession session, byte kind) {
        this.activity = activity;
        this.flag = on;
        this.session = session;
        this.tab = null;
        this.kind = kind;
    }

    public UiTask(MainActivity activity, Tab tab, boolean killed) {
        this.activity = activity;
        this.flag = killed;
        this.session = null;
        this.tab = tab;
        this.kind = 0;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            if (!activity.tabs.contains(tab)) return;
            tab.loaded = false;
            if (!flag) activity.showToast(Localization.formatString("Страница аварийно закрылась — загружаю заново"));
            if (tab == activity.currentTab) activity.showTab(tab);
            return;
        }
        activity.fullScreenSession = flag ? session : null;
        if (activity.bars != null) activity.bars.updateVisibility();
        if (activity.componentBar != null) activity.componentBar.barView.setVisibility(flag || activity.stealthMode ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller == null) return;
            if (flag) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.systemBars());
            } else {
                controller.show(WindowInsets.Type.systemBars());
            }
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(flag
                    ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
        }
    }
}
