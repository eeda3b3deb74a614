/*
 * Int constant made by create.
 */
package unnamed;

public final class IntConstants {
    public static IntConstants create(int value) {
        return new IntConstants();
    }
}
