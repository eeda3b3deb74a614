/*
 * Called with no argument when a task ends this way.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess();
}
