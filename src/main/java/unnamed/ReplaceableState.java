/*
 * State of a data store whose last read failed; the next state replaces it.
 */
package unnamed;

public final class ReplaceableState extends StateEntry {

    public ReplaceableState(int rank) {
        super(rank);
    }
}
