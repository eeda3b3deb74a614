/*
 * Immutable pair of a key and an int index, with a shared EMPTY marker.
 */
package unnamed;

public final class IndexedValue {
  public static final Marker EMPTY = new Marker((byte) 15);

  public IndexedValue(Key key, int index) {
    this.key = key;
    this.index = index;
  }

  public final Key key;
  public final int index;
}
