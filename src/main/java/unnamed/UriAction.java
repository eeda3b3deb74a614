/*
 * Long-press menu action on an address, picked by kind: 0 share the link, 1 and 3 open it in a
 * new tab (private when the current tab is), 2 and 4 copy it.
 */
package unnamed;

import android.content.Intent;

import dev.syrovo.MainActivity;

public final class UriAction implements Runnable {
    public final MainActivity activity;
    public final String uri;
    public final byte kind;

    public UriAction(MainActivity activity, String uri, byte kind) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, uri);
                try {
                    activity.startActivity(Intent.createChooser(send, Localization.formatString("Поделиться ссылкой")));
                } catch (RuntimeException e) {
                    activity.showToast(Localization.formatString("Нет приложения, чтобы поделиться"));
                }
                return;
            case 1:
            case 3:
                Tab current = activity.currentTab;
                MainActivity.openTab(activity, uri, false, current != null && current.isPrivate, 6);
                activity.bindCurrentTab();
                return;
            default:
                activity.copyToClipboard(uri);
        }
    }
}
