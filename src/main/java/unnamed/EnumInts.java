/*
 * Enum helpers of the QR decoder in which each enum constant is an int, its ordinal plus 1: the
 * data masks 1 to 8 (mask patterns 000 to 111) and the error correction levels 1 to 4 (L, M, Q, H).
 */
package unnamed;

public final class EnumInts {
    private EnumInts() {}

    /** The constants of an enum with count constants: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    /** Whether data mask mask (1 to 8) inverts the module in row i, column j (QR standard). */
    public static boolean isMasked(int mask, int i, int j) {
        switch (mask) {
            case 1:
                return (i + j) % 2 == 0;
            case 2:
                return i % 2 == 0;
            case 3:
                return j % 3 == 0;
            case 4:
                return (i + j) % 3 == 0;
            case 5:
                return (i / 2 + j / 3) % 2 == 0;
            case 6:
                return (i * j) % 2 + (i * j) % 3 == 0;
            case 7:
                return ((i * j) % 2 + (i * j) % 3) % 2 == 0;
            case 8:
                return ((i + j) % 2 + (i * j) % 3) % 2 == 0;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The ordinal of an enum constant given as an int. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
