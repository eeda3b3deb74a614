/*
 * Holds the format a codec is configured for.
 */
package unnamed;

public class MediaFormatHolder {
}
