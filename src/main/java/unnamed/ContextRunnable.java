/*
 * UI-thread notice with a Context (kind 3): nothing in a share could be saved to the cloud.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(context, Localization.formatString("Нет файлов, которые можно сохранить в Облако"), Toast.LENGTH_LONG).show();
    }
}
