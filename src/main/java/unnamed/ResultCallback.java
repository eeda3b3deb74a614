/*
 * Receives a result. onResult is the call; an implementer defines onResult or handleValue, and
 * onResult hands the value to handleValue unless overridden.
 */
package unnamed;

public interface ResultCallback {
    default void onResult(Object result) {
        handleValue(result);
    }

    default void handleValue(Object value) {
    }
}
