/*
 * Builds the shared ReadOnlyArrayList of LazyHolder.
 */
package unnamed;

public final class LazyBuilder {
    public static ReadOnlyArrayList create(DefaultFactory factory) {
        return ReadOnlyArrayList.copyOf(ReadOnlyList.EMPTY);
    }
}
