/*
 * A named service API feature and its version.
 */
package unnamed;

/**
 * Immutable holder of a name, an int legacy version, a long version and a rolled-out flag.
 */
public final class ApiFeature {
    private final String name;
    private final int legacyVersion;
    private final long version;
    private final boolean fullyRolledOut;

    /**
     * Stores all four values as given, with no checks on null or range.
     */
    public ApiFeature(String name, int legacyVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }
}
