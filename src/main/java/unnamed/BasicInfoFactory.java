/*
 * Info factory for generated message classes.
 */
package unnamed;

public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory INSTANCE = new BasicInfoFactory((byte) 0);

    public BasicInfoFactory(byte kind) {
    }
}
