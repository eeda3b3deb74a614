/*
 * One-argument callbacks of the main screen, picked by kind: 1 location permission answer (starts
 * the stealth location report), 2 the activity pauses (communicator playback stops), 3 an event
 * from the native core (handled on the main thread by MessageHandler), 9 a component picked on the
 * component bar, 10 a link on the component card, 11 a command of the page menu, 12 playback state
 * of a communicator file (to the add-on), 13 the icon of a host (Bitmap or null), 14 the sites list
 * for the add-on.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.json.JSONObject;

public final class ActionHandler implements ActionInvoker, JsonResultCallback {
    public final MainActivity activity;
    public final byte kind;

    public ActionHandler(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 1:
                if (Boolean.TRUE.equals(value) && activity.locationRequested) {
                    activity.mainHandler.removeCallbacks(activity.locationReportTask);
                    activity.mainHandler.post(activity.locationReportTask);
                }
                return null;
            case 2:
                CommPlayRunnable.stop("stopped");
                return null;
            case 12:
                toAddon((JSONObject) value);
                return null;
            case 3:
                activity.mainHandler.post(new MessageHandler(activity, (String) value, (byte) 1));
                return null;
            case 9:
                activity.onComponentSelected((String) value);
                return null;
            case 10:
                cardCommand((String) value);
                return null;
            case 11:
                if ("about".equals(value)) {
                    activity.openDevices("updates");
                } else {
                    activity.openAddonPanel("panel.html?mode=page#settings", Localization.formatString("Настройки"));
                }
                return null;
            case 13:
                return activity.tabIconCache.get(value);
            default:
                toAddon((JSONObject) value);
                return null;
        }
    }

    @Override
    public final void onResult(JSONObject result) {
        invoke(result);
    }

    private void toAddon(JSONObject message) {
        if (activity.addonPort != null) {
            activity.addonPort.postMessage(message);
        }
    }

    private void cardCommand(String command) {
        if (command.startsWith("url:")) {
            activity.mainHandler.post(new MessageHandler(activity, command.substring(4), (byte) 3));
            return;
        }
        switch (command) {
            case "tabs":
                activity.openAddonPanel("panel.html?mode=page#tabs", Localization.formatString("Вкладки всех устройств"));
                break;
            case "comm":
                activity.openChat("");
                break;
            case "cloud":
                activity.openDevices("storage");
                break;
            case "devices":
                activity.openDevices("switch");
                break;
            default:
                activity.openTerminal();
        }
    }
}
