/*
 * Comparator of mixed Boolean, String, Long and Double values (ByteKeyComparator mode 5).
 */
package unnamed;

import java.util.Comparator;

public final class ValueBox {
    public static final Comparator MODE_5 = new ByteKeyComparator((byte) 5);
}
