/*
 * Base of function objects; records how many arguments the function takes.
 */
package unnamed;

public abstract class FunctionBase {
    private final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
