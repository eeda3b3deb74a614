/*
 * A map field of a message; i is the empty one, which is not mutable.
 */
package unnamed;

public final class z22 extends MutableDict {
    public static final z22 i = new z22();

    private z22() {
        mutable = false;
    }
}
