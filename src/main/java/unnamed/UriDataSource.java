/*
 * Source of media bytes: opened for a DataSpec, read from, then closed.
 */
package unnamed;

public interface UriDataSource {
    void open(DataSpec dataSpec) throws IoFailure;

    int read(byte[] buffer, int offset, int length) throws IoFailure;

    void close() throws SourceIoException;
}
