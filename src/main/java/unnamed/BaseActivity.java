/*
 * Base of the app's activities: a plain Activity that offers androidx-style result launchers
 * (registered before onCreate, results routed to the registered callbacks by request code) and a
 * back dispatcher whose callbacks run before the default back handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.function.Consumer;

public class BaseActivity extends Activity {
    /** Request codes of the launchers start here, one per registration. */
    private static final int FIRST_CODE = 0x100;

    /**
     * onBackPressed asks this dispatcher first and falls back to the Activity default only when no
     * enabled callback handled back.
     */
    public final BackDispatcher backDispatcher = new BackDispatcher();
    /**
     * contracts and callbacks are parallel lists: the contract and callback of one registration
     * share an index, and that index plus FIRST_CODE is its request code.
     */
    private final ArrayList<ResultContract> contracts = new ArrayList<>();
    private final ArrayList<Consumer<Object>> callbacks = new ArrayList<>();

    public final ResultLauncher registerLauncher(ResultCallback callback, ResultContract contract) {
        // callback::handleValue is bound here, so a later result for this code reaches that
        // callback.
        return new ResultLauncher(this, register(contract, callback::handleValue), contract);
    }

    public final ActivityResultLauncher registerForResult(PermissionCallback callback, ScanContract contract) {
        return new ActivityResultLauncher(this, register(contract, callback::onCameraPermission), contract);
    }

    /**
     * Call order sets the code: the first registration gets 0x100 and the third gets 0x102.
     */
    private int register(ResultContract contract, Consumer<Object> callback) {
        contracts.add(contract);
        callbacks.add(callback);
        return FIRST_CODE + contracts.size() - 1;
    }

    /** Starts the request of one launcher: a permission request or an activity for result. */
    public final void launchFor(int code, ResultContract contract, Object input) {
        // A null permission list means the contract starts an activity for result rather than
        // asking for permissions.
        String[] permissions = contract.permissions(input);
        if (permissions == null) {
            startActivityForResult(contract.createIntent(this, input), code);
            return;
        }
        int[] grants = new int[permissions.length];
        boolean all = true;
        // all stays true only if every permission is already granted. grants keeps each status for
        // the result.
        for (int i = 0; i < permissions.length; i++) {
            grants[i] = checkSelfPermission(permissions[i]);
            all &= grants[i] == PackageManager.PERMISSION_GRANTED;
        }
        // When every permission is granted, the result is delivered at once with no system prompt.
        // Otherwise the answer comes to onRequestPermissionsResult under the same code.
        if (all) {
            deliver(code, contract.permissionResult(permissions, grants));
        } else {
            requestPermissions(permissions, code);
        }
    }

    private void deliver(int code, Object value) {
        // Codes outside the registered range are ignored rather than reaching a callback.
        int index = code - FIRST_CODE;
        if (index >= 0 && index < callbacks.size()) {
            callbacks.get(index).accept(value);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes in the registered range are parsed by their contract. Other codes go to the
        // superclass.
        int index = requestCode - FIRST_CODE;
        if (index >= 0 && index < contracts.size()) {
            deliver(requestCode, contracts.get(index).parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_CODE;
        if (index >= 0 && index < contracts.size()) {
            deliver(requestCode, contracts.get(index).permissionResult(permissions, grantResults));
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    /** Holds the back callbacks; the one added last that is enabled handles back. */
    public static final class BackDispatcher {
        private final ArrayList<BackCallback> callbacks = new ArrayList<>();

        public final void addCallback(Object owner, BackCallback callback) {
            callbacks.add(callback);
        }

        public final boolean dispatch() {
            // Walks from the newest callback down, so the last-added enabled one handles back and
            // stops the search. With none enabled it returns false.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                BackCallback callback = callbacks.get(i);
                if (callback.enabled) {
                    callback.handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }
}
