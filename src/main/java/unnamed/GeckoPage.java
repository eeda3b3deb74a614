/*
 * A failure the engine side reports for a page; it fails a pending GeckoResult.
 */
package unnamed;

public class GeckoPage extends Exception {
}
