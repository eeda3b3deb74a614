/*
 * A map field of a message; EMPTY is the empty one, which is not mutable.
 */
package unnamed;

public final class MapField extends MutableDict {
    public static final MapField EMPTY = new MapField();

    private MapField() {
        mutable = false;
    }
}
