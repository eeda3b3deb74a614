/*
 * Delegate that receives result payloads through onResult.
 */
package unnamed;

public class ResultDelegate {
    public void onResult(Object value) {
    }
}
