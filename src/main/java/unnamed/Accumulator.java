/*
 * Sliding accumulator of bandwidth samples: the sample list, the index of the last sample, the
 * sample count and the running offset. A network-type change resets all four.
 */
package unnamed;

import java.util.ArrayList;

public class Accumulator {
    public final ArrayList items = new ArrayList();
    public int lastIndex = -1;
    public int count;
    public int offset;
}
