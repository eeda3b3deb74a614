/*
 * Builds a lookup table from ASCII digits and letters to values 0 to 35, with -1 for every other
 * code below 128.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDigits {
    // 0-9 → 0-9, A-Z/a-z → 10-35, -1 — не цифра
    public static final byte[] hexValues;

    static {
        byte[] t = new byte[128];
        Arrays.fill(t, (byte) -1);
        for (int i = 0; i < 10; i++) t['0' + i] = (byte) i;
        for (int i = 0; i < 26; i++) {
            t['A' + i] = (byte) (10 + i);
            t['a' + i] = (byte) (10 + i);
        }
        hexValues = t;
    }
}
