/*
 * A stored token with the time it was issued and how long it lives, both in seconds.
 */
package unnamed;

public final class TokenInfo {
    public String token;
    public long issuedAt;
    public long lifetime;
}
