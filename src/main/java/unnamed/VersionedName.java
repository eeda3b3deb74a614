/*
 * Pairs a name and a tag with a major and minor number, and orders instances by the numbers alone.
 */
package unnamed;

public final class VersionedName implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String tag;

    public VersionedName(String name, int major, int minor, String tag) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionedName versionedName = (VersionedName) obj;
        int i = this.major;
        // Major numbers decide first, and minor numbers only break ties: 2.5 against 2.3 gives 2,
        // and 1.9 against 2.0 gives -1.
        i -= versionedName.major;
        return i == 0 ? this.minor - versionedName.minor : i;
    }
}
