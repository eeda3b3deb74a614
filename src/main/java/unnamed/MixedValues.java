/*
 * Comparator of mixed Boolean, String, Long and Double values (ByteKeyComparator mode 5).
 */
package unnamed;

import java.util.Comparator;

public final class MixedValues {
    public static final Comparator ORDER = new ByteKeyComparator((byte) 5);
}
