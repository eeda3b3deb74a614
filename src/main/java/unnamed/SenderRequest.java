/*
 * An intent-sender request a fragment started: the fragment's who string and its request code.
 */
package unnamed;

public final class SenderRequest {
    public final String who;
    public final int requestCode;

    public SenderRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
