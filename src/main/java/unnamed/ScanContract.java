/*
 * Contract of the QR scanner's camera-permission request; kind 3 asks for one permission and gives
 * a Boolean, as ResultContract does.
 */
package unnamed;

public final class ScanContract extends ResultContract {
    public ScanContract(byte kind) {
        super(kind);
    }
}
