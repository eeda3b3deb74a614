/*
 * The installations service with its store persisted in a file.
 */
package unnamed;

import java.io.File;

public final class InstallationsStore implements InstallationsApi {
    public PersistedStore persistedStore;

    /**
     * The file the installation entry is kept in.
     */
    public static final class PersistedStore {
        private final File file;

        public PersistedStore(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
