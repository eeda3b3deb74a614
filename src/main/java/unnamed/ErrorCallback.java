/*
 * Called when a task fails.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception e);
}
