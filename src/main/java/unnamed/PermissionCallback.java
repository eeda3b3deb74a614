/*
 * Callback that receives a permission-request result (true when granted), as registered with
 * BaseActivity.registerForResult.
 */
package unnamed;

public interface PermissionCallback {
    void onCameraPermission(Object granted);
}
