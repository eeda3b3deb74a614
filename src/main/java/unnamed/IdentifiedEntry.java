/*
 * Metadata entry with an id.
 */
package unnamed;

public abstract class IdentifiedEntry {
    public final String id;

    public IdentifiedEntry(String id) {
        this.id = id;
    }
}
