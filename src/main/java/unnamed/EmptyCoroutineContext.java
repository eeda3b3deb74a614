/*
 * Stateless empty context: folding returns the initial value, lookups find nothing, removing a key
 * changes nothing, and adding another context yields that context unchanged, so this object acts
 * as the identity for plus.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    private static final long serialVersionUID = 0L;
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public Element get(Key key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserialization swaps any read copy for INSTANCE, so only one instance exists at run time.
     */
    private final Object readResolve() {
        return INSTANCE;
    }
}
