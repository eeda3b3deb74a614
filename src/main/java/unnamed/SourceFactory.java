/*
 * Makes the data source to read from.
 */
package unnamed;

public interface SourceFactory {
    UriDataSource resolveSource();
}
