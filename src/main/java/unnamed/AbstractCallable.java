/*
 * Base of the callable objects, recording how many arguments the callable takes.
 */
package unnamed;

public abstract class AbstractCallable {
    public final int arity;

    protected AbstractCallable(int arity) {
        this.arity = arity;
    }
}
