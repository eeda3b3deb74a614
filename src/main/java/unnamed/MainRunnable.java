/*
 * Runnable posted on the main screen, picked by kind: 0 toast for a file that could not be saved,
 * 2 toast for shared files of which none could be read, 3 toast for a picked file that could not
 * be read, 4 open the devices screen asking for a storage device, 5 ask for the notification
 * permission, 6 take the current tab's thumbnail, 7 show the communicator for an incoming call,
 * 11 report the location to the core while stealth mode shares it (repeats every minute).
 */
package unnamed;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import org.json.JSONObject;

public class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.showToast(Localization.formatString("Не сохранено в Облако"));
                return;
            case 2:
                activity.showToast(Localization.formatString("Не удалось прочитать выбранные файлы"));
                return;
            case 3:
                activity.showToast(Localization.formatString("Не удалось прочитать файл"));
                return;
            case 4:
                activity.openDevices("storage/need-device");
                return;
            case 5:
                activity.notifyLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 6:
                if (activity.currentTab != null) activity.captureThumbnail(activity.currentTab);
                return;
            case 7:
                if (!activity.isScreenOpen() || !"comm".equals(activity.currentScreen)) activity.openChat("");
                return;
            default:
                reportLocation(activity);
        }
    }

    private void reportLocation(MainActivity activity) {
        if (!activity.locationRequested) return;
        activity.mainHandler.postDelayed(this, 60000L);
        if (activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) return;
        try {
            LocationManager manager = activity.getSystemService(LocationManager.class);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            if (best == null) return;
            Native.send(new JSONObject().put("type", "location").put("lat", best.getLatitude()).put("lon", best.getLongitude())
                    .put("accuracy", best.getAccuracy()).put("time", best.getTime()).toString());
        } catch (Exception ignored) {
        }
    }
}
