/*
 * Orders objects by one of several rules, picked by the mode byte given at construction, so one
 * class can compare files, JSON host records, prioritized items, versions, map entries and mixed
 * scalar values. compare reads mode once and casts both arguments to the type its branch expects,
 * so an argument of the wrong type fails with ClassCastException instead of producing a result.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;

public final class ByteKeyComparator implements Comparator {
   // Selects which kind of objects are compared.
   public final byte mode;

   public ByteKeyComparator(byte mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      byte mode = this.mode;
      int result = 0;
      switch (mode) {
         case 0:
            // Long.compareTo yields -1, 0 or 1, so file lengths of any size compare without the
            // overflow that subtracting them could hit.
            return Long.valueOf(((File) first).length()).compareTo(((File) second).length());
         case 1: {
            String firstHost = ((JSONObject) first).optString("host");
            String secondHost = ((JSONObject) second).optString("host");
            // A null host sorts before any non-null host, and two null hosts leave result at 0.
            if (firstHost == null) {
               if (secondHost != null) {
                  result = -1;
               }
            } else if (secondHost == null) {
               result = 1;
            } else {
               result = firstHost.compareTo(secondHost);
            }
            return result;
         }
         case 2: {
            PriorityItem firstItem = (PriorityItem) first;
            PriorityItem secondItem = (PriorityItem) second;
            // Lower priorities sort first: priorities 3 and 7 give 3 - 7 = -4.
            return firstItem.priority - secondItem.priority;
         }
         case 3: {
            Version firstVersion = (Version) first;
            Version secondVersion = (Version) second;
            NullChecks.checkNotNull(firstVersion);
            NullChecks.checkNotNull(secondVersion);
            int firstMajor = firstVersion.major;
            int secondMajor = secondVersion.major;
            // Major decides unless the two are equal, and a larger first major falls through to
            // return 1. Example: 2.9 against 3.0 returns -1, 3.1 against 3.1 returns the untouched
            // result 0, and 3.4 against 3.2 reaches the final return 1.
            if (firstMajor != secondMajor) {
               if (firstMajor < secondMajor) {
                  return -1;
               }
            } else {
               int firstMinor = firstVersion.minor;
               int secondMinor = secondVersion.minor;
               if (firstMinor == secondMinor) {
                  return result;
               }
               if (firstMinor < secondMinor) {
                  return -1;
               }
            }
            return 1;
         }
         case 4: {
            Map.Entry secondEntry = (Map.Entry) second;
            Map.Entry firstEntry = (Map.Entry) first;
            NaturalOrder order = NaturalOrder.INSTANCE;
            // Only keys are compared, so they must be mutually Comparable, and values never affect
            // the order.
            Comparable firstKey = (Comparable) firstEntry.getKey();
            Comparable secondKey = (Comparable) secondEntry.getKey();
            return firstKey.compareTo(secondKey);
         }
         case 5: {
            // Values of different kinds are ordered by their type codes through
            // ProtocolUtils.subtract, and values of the same kind use that wrapper's natural
            // order.
            int firstType = StringBuilders.typeOf(first);
            int secondType = StringBuilders.typeOf(second);
            int compareTo;
            if (firstType == secondType) {
               // The adjusted code selects Boolean, String, Long or Double comparison in that
               // order, and any other code throws.
               int typeIndex = ProtocolUtils.decrement(firstType);
               if (typeIndex != 0) {
                  if (typeIndex != 1) {
                     if (typeIndex != 2) {
                        if (typeIndex != 3) {
                           throw null;
                        }
                        compareTo = ((Double) first).compareTo((Double) second);
                     } else {
                        compareTo = ((Long) first).compareTo((Long) second);
                     }
                  } else {
                     compareTo = ((String) first).compareTo((String) second);
                  }
               } else {
                  compareTo = ((Boolean) first).compareTo((Boolean) second);
               }
            } else {
               compareTo = ProtocolUtils.subtract(firstType, secondType);
            }
            return compareTo;
         }
         default:
            // Every mode outside 0 to 5 orders map entries by their String keys.
            return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
      }
   }
}
