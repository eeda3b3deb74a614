/*
 * Builds the shared LazyFactory of LazyHolder.
 */
package unnamed;

public final class LazyBuilder {
    public static LazyFactory create(DefaultFactory factory) {
        return LazyFactory.copyOf(LazyValue.EMPTY);
    }
}
