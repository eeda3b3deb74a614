/*
 * Data type of a media load. Every load's data is a LoadData; this and MediaLoadInfo are the
 * views of it that some callers hold.
 */
package unnamed;

public class MediaLoadDetails {
    public int dataType;
}
