/*
 * Single-method interface that receives a CallbackResult through onResult.
 */
package unnamed;

public interface Callback {
    default void onResult(CallbackResult result) { }
}
