/*
 * Choice of the "save page to the cloud" dialog (kind 0): item 0 fetches the page's HTML into the
 * cloud, item 1 prints the page as on screen to PDF and stores it on the phone, from where it is
 * offered for the cloud.
 */
package unnamed;

import android.content.DialogInterface;

import dev.syrovo.MainActivity;

public final class SaveFormatListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Tab tab;
    public final String name;
    public final byte kind;

    public SaveFormatListener(MainActivity activity, Tab tab, String name, byte kind) {
        this.activity = activity;
        this.tab = tab;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.startDownload(tab.url, name);
            return;
        }
        activity.showToast(Localization.formatString("Создаю PDF…"));
        tab.session.saveAsPdf().accept(
                pdf -> MathUtils.runInBackground(31, new BackgroundTask(activity, name, pdf, (byte) 1), null),
                new ResultHandler(activity, (byte) 3));
    }
}
