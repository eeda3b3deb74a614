/*
 * The state of a data store before anything is read: INITIAL.
 */
package unnamed;

public final class StateDefaults extends StateEntry {
    public static final StateDefaults INITIAL = new StateDefaults();

    private StateDefaults() {
        super(-1);
    }
}
