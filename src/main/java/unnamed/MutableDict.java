/*
 * A map field of a message. Only a mutable map may be changed: copy gives a mutable copy, and
 * ensureMutable fails on a map that is not mutable.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MutableDict extends LinkedHashMap<Object, Object> {
    public boolean mutable = true;

    public MutableDict copy() {
        MutableDict copy = new MutableDict();
        copy.putAll(this);
        return copy;
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
