/*
 * Starts the work that will complete the given completer, and returns a tag for it.
 */
package unnamed;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
