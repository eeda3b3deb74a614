/*
 * Receives the result of an intent sender a fragment started (a SenderResult).
 */
package unnamed;

public interface SenderResultCallback {
    void onIntentSenderResult(Object result);
}
