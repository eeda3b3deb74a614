/*
 * Metadata of a decoded QR code telling that the symbol was read mirrored.
 */
package unnamed;

public final class MirroredMetadata {
}
