/*
 * A canonical absolute file path.
 */
package unnamed;

public final class PathString {
    public final String path;

    public PathString(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
