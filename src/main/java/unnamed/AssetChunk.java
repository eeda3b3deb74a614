/*
 * One part of a loaded asset bundle (see AssetBundleLoader.chunks).
 */
package unnamed;

public final class AssetChunk {
}
