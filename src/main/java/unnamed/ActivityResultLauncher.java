/*
 * The launcher that BaseActivity.registerForResult returns; the same as ResultLauncher.
 */
package unnamed;

public final class ActivityResultLauncher extends ResultLauncher {
    public ActivityResultLauncher(BaseActivity activity, int requestCode, ResultContract contract) {
        super(activity, requestCode, contract);
    }
}
