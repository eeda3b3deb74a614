/*
 * Whether the family cloud storage (denas) is reachable, as the last link/lock event said.
 */
package unnamed;

public final class DenasSettings {
    public static volatile Boolean denasEnabled;

    private DenasSettings() {
    }
}
