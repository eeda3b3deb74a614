/*
 * Bandwidth meter state kept per network type: the last and current type, the country, the
 * clock, the byte counters of the current interval and the sample accumulator.
 */
package unnamed;

import android.content.Context;

public class NetworkState {
    public Context context;
    public Object timer;
    public int lastType;
    public boolean forced;
    public String country;
    public int currentType;
    public long lastElapsed;
    public int sampleCount;
    public long bytesIn;
    public long bytesOut;
    public long pendingCount;
    public final Accumulator accumulator = new Accumulator();

    /**
     * The network type is kept as reported.
     */
    public int mapType(int networkType) {
        return networkType;
    }

    /**
     * Counts one sample of elapsed milliseconds and bytes on the given type.
     */
    public void record(int elapsedMs, long bytes, int type) {
        sampleCount++;
    }
}
