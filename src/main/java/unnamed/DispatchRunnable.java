/*
 * Runnable picked by kind: 9 closes the component card; 28 asks where in the cloud to save files
 * just stored on the phone (the family cloud or one of the known devices) and sends them there;
 * 29 reports originals that could not be deleted after an upload; 20 completes the push-token
 * task of FirebaseMessaging.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.firebase.messaging.FirebaseMessaging;

import dev.syrovo.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DispatchRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public DispatchRunnable(Object first, byte kind) {
        this(first, null, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((CardBuilder) first).dismissPopup();
                return;
            case 20:
                fetchToken((FirebaseMessaging) first, (JobCompletionSource) second);
                return;
            case 28:
                chooseTarget((MainActivity) first, (List) second);
                return;
            default:
                ((MainActivity) first).showToast(Localization.formatString("Не удалось удалить оригиналы: ")
                        + ((IntHolder) second).count);
        }
    }

    private static void chooseTarget(MainActivity activity, List paths) {
        ArrayList<String> targets = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        targets.add("");
        labels.add(Localization.formatString("Облако семьи"));
        for (Object entry : activity.deviceNames.entrySet()) {
            Map.Entry device = (Map.Entry) entry;
            targets.add((String) device.getKey());
            labels.add(Localization.formatString("Устройство") + " «" + device.getValue() + "»");
        }
        IntHolder choice = new IntHolder();
        PromptClickListener save = new PromptClickListener(new PromptState(), activity, paths, new ShareTargets(targets), choice, (byte) 0);
        if (targets.size() == 1) {
            save.onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(Localization.formatString("Сохранить в Облако"))
                .setSingleChoiceItems(labels.toArray(new String[0]), 0, (dialog, which) -> choice.selectedIndex = which)
                .setPositiveButton(Localization.formatString("Сохранить"), save)
                .setNegativeButton(Localization.formatString("Отмена"), null)
                .show();
    }

    /** Completes the token task with the installation's push token. */
    private static void fetchToken(FirebaseMessaging messaging, JobCompletionSource source) {
        source.complete(messaging.blockingGetToken());
    }
}
