/*
 * Entry valid over a span of media time.
 */
package unnamed;

public class TimedEntry {
}
