/*
 * A unique marker object, compared by identity.
 */
package unnamed;

public class Marker {
    public Marker(byte kind) {
    }
}
