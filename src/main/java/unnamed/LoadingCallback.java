/*
 * Told when a loading source wants to continue loading.
 */
package unnamed;

public interface LoadingCallback {
    void onContinueLoadingRequested(LoadingSource source);
}
