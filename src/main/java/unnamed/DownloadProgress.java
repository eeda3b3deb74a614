/*
 * Sink of a download that the native core stores: every write goes to Native.dlWrite for the
 * transfer id; a refused write sets aborted and fails the copy.
 */
package unnamed;

import dev.syrovo.Native;

import java.io.IOException;
import java.io.OutputStream;

public final class DownloadProgress extends OutputStream {
    public final long id;
    public boolean aborted;

    public DownloadProgress(long id) {
        this.id = id;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        if (aborted || !Native.dlWrite(id, data, offset, length)) {
            aborted = true;
            throw new IOException("download aborted");
        }
    }
}
