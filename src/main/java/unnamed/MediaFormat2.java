/*
 * Media format held by a Range.
 */
package unnamed;

public class MediaFormat2 {}
