/*
 * Holds one shared LazyFactory, built once when the interface is initialized.
 */
package unnamed;

public interface LazyHolder {
    LazyFactory value = LazyBuilder.create(new DefaultFactory((byte) 14));
}
