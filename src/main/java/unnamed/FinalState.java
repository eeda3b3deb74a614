/*
 * State of a data store that is closed; it is never replaced.
 */
package unnamed;

public final class FinalState extends StateEntry {

    public FinalState() {
        super(Integer.MAX_VALUE);
    }
}
