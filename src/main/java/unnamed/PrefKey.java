/*
 * Key of a stored preference.
 */
package unnamed;

public class PrefKey extends EntryKey {

    public PrefKey(String name) {
        super(name);
    }
}
