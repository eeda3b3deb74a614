/*
 * State of a data store holding data read or written at this rank.
 */
package unnamed;

public final class RankedState extends StateEntry {

    public RankedState(int rank) {
        super(rank);
    }
}
