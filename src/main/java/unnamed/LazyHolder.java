/*
 * Holds one shared ReadOnlyArrayList, built once when the interface is initialized.
 */
package unnamed;

public interface LazyHolder {
    ReadOnlyArrayList value = LazyBuilder.create(new DefaultFactory((byte) 14));
}
