/*
 * A fragment, known by its unique who string l.
 */
package unnamed;

import java.util.UUID;

public class Fragment {
    public String l = UUID.randomUUID().toString();
}
