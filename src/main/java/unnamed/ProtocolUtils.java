/*
 * Static helpers with no shared mutable state apart from two public int arrays. They map small
 * integer codes to byte codes or display names, and guard simple arithmetic by throwing
 * NullPointerException on zero. They also build strings, maps and reports, and raise the not-null
 * failure helper when a value is present. Several methods reject out-of-range input with "throw
 * null", which the language turns into a NullPointerException, while the name lookups return the
 * text "null" instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ProtocolUtils implements ProtocolConstants {

    public static final int[] PERMUTATION = { 2, 1, 4, 3 };
    
    /**
     * Shifts the range 1..5 down to 0..4; for example 3 becomes 2, while 0, 6 or any other value
     * throws NullPointerException.
     */
    public static byte toByteCode(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Only zero is rejected, so negative values pass through, for example -1 gives -2, and
     * Integer.MIN_VALUE wraps around to Integer.MAX_VALUE.
     */
    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }


    /**
     * Returns the first length entries of SEQUENCE, for example 3 gives {1, 2, 3}. A length above
     * 16 makes arraycopy throw IndexOutOfBoundsException, and a negative length fails earlier with
     * NegativeArraySizeException.
     */
    public static int[] copyPrefix(int length) {
        int[] ret = new int[length];
        System.arraycopy(SEQUENCE, 0, ret, 0, length);
        return ret;
    }

    /**
     * Either operand being zero throws NullPointerException; otherwise the plain int difference is
     * returned, for example 5 and 2 give 3, with silent wraparound on overflow.
     */
    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        a -= b;
        return a;
    }


    public static final int[] SEQUENCE = { 0x01,0x02,0x03,0x04,0x05,0x06,0x07,0x08,0x09,0x0A,0xB,0xC,0xD,0xE,0xF,0x10 };

    /**
     * A zero value throws even when type is also zero; otherwise this is plain equality.
     */
    public static boolean isEqual(int value, int type) {
        if (value == 0) {
            throw null;
        }
        boolean res = value == type;
        return res;
    }

    /**
     * The leading-zero count of value is scaled by mask and taken from exponent. For example,
     * value 1 has 31 leading zeros, so with mask 1 and exponent 32 the result is 1; value 0 counts
     * as 32 leading zeros.
     */
    public static int computeOffset(int value, int mask, int exponent) {
        return exponent - Integer.numberOfLeadingZeros(value) * mask;
    }

    /**
     * cond picks one of eight predicates over tag and opts, and any cond outside 1..7, including
     * 0, uses the default formula. For example, cond 4 with tag 1 and opts 2 gives (1+2)%3 == 0,
     * which is true. Java remainders keep the sign of the dividend, so negative products make case
     * 7 true.
     */
    public static boolean testCondition(int cond, int tag, int opts) {
        boolean bl;
        switch (cond) {
            case 1:
                bl = ((tag + opts) & 1) == 0;
                break;
            case 2:
                bl = (tag & 1) == 0;
                break;
            case 3:
                bl = opts % 3 == 0;
                break;
            case 4:
                bl = (tag + opts) % 3 == 0;
                break;
            case 5:
                bl = ((opts / 3 + tag / 2) & 1) == 0;
                break;
            case 6:
                bl = tag * opts % 6 == 0;
                break;
            case 7:
                bl = tag * opts % 6 < 3;
                break;
            default:
                bl = ((tag * opts % 3 + (tag + opts)) & 1) == 0;
                break;
        }
        return bl;
    }

    /**
     * An unknown code returns the four-character string "null", not a null reference.
     */
    public static String actionName(int action) {
        String actionName;
        switch (action) {
            case 1:
                actionName = "start";
                break;
            case 2:
                actionName = "stop";
                break;
            case 3:
                actionName = "enableNotifications";
                break;
            case 4:
                actionName = "disableNotifications";
                break;
            case 5:
                actionName = "receivedUpdate";
                break;
            default:
                actionName = "null";
                break;
        }
        return actionName;
    }

    /**
     * As with actionName, an unmatched code yields the literal text "null".
     */
    public static String resultCodeName(int code) {
        String resultName;
        switch (code) {
            case 1:
                resultName = "OK";
                break;
            case 2:
                resultName = "TRANSIENT_ERROR";
                break;
            case 3:
                resultName = "FATAL_ERROR";
                break;
            case 4:
                resultName = "INVALID_PAYLOAD";
                break;
            default:
                resultName = "null";
                break;
        }
        return resultName;
    }

    /**
     * The arithmetic is int and wraps silently. For example, seed 0, key "a" (hashCode 97) and
     * mask 31 give 3007. A null key throws NullPointerException.
     */
    public static int hashMix(int seed, int mask, String key) {
        int v2 = seed + key.hashCode();
        return mask * v2;
    }

    /**
     * A bad index throws IndexOutOfBoundsException and a null element throws NullPointerException;
     * otherwise a fresh exception is returned, not thrown, for the caller to throw.
     */
    public static ClassCastException indexCastError(int index, ArrayList list) {
        Object o = list.get(index);
        o.getClass(); // null-check before cast
        return new ClassCastException();
    }

    /**
     * Consumes one element from the iterator, so the caller's position moves on; an exhausted
     * iterator throws NoSuchElementException.
     */
    public static ClassCastException iteratorCastError(Iterator iterator) {
        Object o = iterator.next();
        o.getClass(); // null-check before cast
        return new ClassCastException();
    }

    /**
     * The output order is prefix, count, suffix; for example 3, "n=" and ";" give "n=3;".
     */
    public static String concatInt(int count, String prefix, String suffix) {
        return new StringBuilder(prefix).append(count).append(suffix).toString();
    }

    /**
     * suffix is placed between the two numbers, not at the end; for example "a", 1, 2 and "-" give
     * "a1-2".
     */
    public static String concatIntPair(String prefix, int first, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(suffix).append(second).toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Mutates the caller's builder and returns all of its text, including anything it held before.
     */
    public static String appendStringAndInt(StringBuilder sb, String s, int i) {
        sb.append(s);
        sb.append(i);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Returns the builder itself so callers can keep appending before calling toString.
     */
    public static StringBuilder startBuilder(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c);
        return sb;
    }

    public static HashMap singleEntryMap(Class key, ClassMapping value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The source is copied first, so later changes to it do not show through, and writes to the
     * result throw UnsupportedOperationException.
     */
    public static Map copyUnmodifiable(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * Validation runs in argument order, a through e.
     */
    public static void validateAll(int a, int b, int c, int d, int e) {
        Strings.validate(a);
        Strings.validate(b);
        Strings.validate(c);
        Strings.validate(d);
        Strings.validate(e);
    }

    /**
     * The tag goes first as the report tag, and the message is prefix followed by id.
     */
    public static void reportIntMessage(int id, String prefix, String tag) {
        Tasks.report(tag, new StringBuilder(prefix).append(id).toString());
    }

    public static void reportMessage(String message, String digest, String tag) {
        Tasks.report(tag, new StringBuilder(message).append(digest).toString());
    }

    /**
     * The ints are boxed to Integer. If keyA equals keyB, second overwrites first.
     */
    public static void putPair(int first, HashMap map, String keyA, int second, String keyB) {
        map.put(keyA, first);
        map.put(keyB, second);
    }

    public static void ensureNull(Object value) {
        if (value != null) {
            Failures.fail();
        }
    }

    /**
     * Unlike the name lookups above, an unknown policy throws NullPointerException instead of
     * returning "null".
     */
    public static String existingWorkPolicyName(int policy) {
        String policyName;
        switch (policy) {
            case 1:
                policyName = "REPLACE";
                break;
            case 2:
                policyName = "KEEP";
                break;
            case 3:
                policyName = "APPEND";
                break;
            case 4:
                policyName = "APPEND_OR_REPLACE";
                break;
            default:
                throw null;
        }
        return policyName;
    }
}
