/*
 * Key of a logging metadata entry.
 */
package unnamed;

public class MetadataKey {}
