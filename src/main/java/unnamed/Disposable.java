/*
 * Something that can be released, such as an installed handler.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
