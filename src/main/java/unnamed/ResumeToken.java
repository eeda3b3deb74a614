/*
 * A named marker object, compared by identity.
 */
package unnamed;

public final class ResumeToken extends Marker {
    private final String name;

    public ResumeToken(String name, byte kind) {
        super(kind);
        this.name = name;
    }
}
