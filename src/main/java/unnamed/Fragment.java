/*
 * A fragment, known by its unique who string.
 */
package unnamed;

import java.util.UUID;

public class Fragment {
    public String who = UUID.randomUUID().toString();
}
