/*
 * Holds a format with fixed start and end bounds and a current position that can change, which
 * starts at 0 by Java default.
 */
package unnamed;

public final class Range {
    public long current;
    public final MediaFormat2 format;
    public final long start;
    public final long end;

    public Range(MediaFormat2 format, long start, long end) {
        this.format = format;
        this.start = start;
        this.end = end;
    }
}
