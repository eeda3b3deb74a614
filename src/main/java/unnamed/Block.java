/*
 * A block that takes no argument and returns a value. Implementers name its method call(), run()
 * or execute(); each name falls through to the next, so overriding any one of them is enough.
 */
package unnamed;

public interface Block {
    default Object call() {
        return run();
    }

    default Object run() {
        return execute();
    }

    default Object execute() {
        return call();
    }
}
