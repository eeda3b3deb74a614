/*
 * Receiver of a requested tab snapshot: the decoded bytes (null when none) and an error text.
 */
package unnamed;

public interface BytesCallback {
    void onResult(byte[] data, String error);
}
