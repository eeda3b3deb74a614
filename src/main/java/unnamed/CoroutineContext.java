/*
 * A coroutine context: a set of elements looked up by key.
 */
package unnamed;

public interface CoroutineContext extends Owner {
    Object fold(Object initial, FoldOperation operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
