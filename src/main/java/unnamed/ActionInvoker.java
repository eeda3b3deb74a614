/*
 * A function of one argument. Implementers name its method invoke() or apply(); each name falls
 * through to the other, so overriding either one is enough.
 */
package unnamed;

public interface ActionInvoker {
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
