/*
 * Whether a storage override is in force; none is here.
 */
package unnamed;

public final class StorageOverride {

    public static boolean isActive() {
        return false;
    }
}
