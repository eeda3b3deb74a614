/*
 * Callback that receives a value together with the EventFlags it belongs to.
 */
package unnamed;

public interface ResultCallback2 {
    void accept(Object value, EventFlags result);
}
