/*
 * Ties a view model's saved state to the saved-state registry; kept among the view model's
 * closeables. Closing it has nothing to release.
 */
package unnamed;

public class StateHandleController implements AutoCloseable {

    @Override
    public void close() {
    }
}
