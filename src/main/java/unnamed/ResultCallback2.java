/*
 * Callback that receives a value together with the Result it belongs to.
 */
package unnamed;

public interface ResultCallback2 {
    void accept(Object value, Result result);
}
