/*
 * Format of the samples a decoder buffer holds; the same thing as TrackFormat.
 */
package unnamed;

public class Format extends TrackFormat {
}
