/*
 * Names of the media library modules that have been loaded.
 */
package unnamed;

import java.util.HashSet;

public final class ModuleRegistry {
    private static final HashSet<String> modules = new HashSet<>();

    public static synchronized void register(String name) {
        modules.add(name);
    }
}
