/*
 * State of a data store's data. rank orders states of the same kind: a newer one ranks higher.
 */
package unnamed;

public abstract class StateEntry {
    public final int rank;

    protected StateEntry(int rank) {
        this.rank = rank;
    }
}
