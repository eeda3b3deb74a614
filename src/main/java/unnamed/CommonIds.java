/*
 * Shared identifiers.
 */
package unnamed;

import java.util.UUID;

public final class CommonIds {
    /**
     * Both 64-bit halves are 0L, so it equals any UUID built from two zeros.
     */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
