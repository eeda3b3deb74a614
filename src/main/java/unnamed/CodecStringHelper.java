/*
 * Builds codec strings and joins values with a fixed separator. parseDolbyVisionCodec reads
 * profile and level bits from a source and formats them as a codec string. appendJoined writes the
 * iterator's items with the stored separator between them.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class CodecStringHelper {
   public final String separator;

   /**
    * Mode 1 null-checks the separator through getClass; every other mode stores it unchecked.
    */
   public CodecStringHelper(String separator, byte mode) {
      switch (mode) {
         case 1:
            separator.getClass();
            this.separator = separator;
            return;
         default:
            this.separator = separator;
            return;
      }
   }

   public static CodecStringHelper parseDolbyVisionCodec(ByteSource source) {
      source.skip(2);
      int firstByte = source.readUnsignedByte();
      // Profile is the top seven bits of the first byte. Level takes that byte's low bit as bit 5
      // and adds the top five bits of the next byte below it. For example, bytes 0x11 and 0x30
      // give profile 8 and level 32 + 6 = 38.
      int profile = firstByte >> 1;
      int level = (source.readUnsignedByte() >> 3 & 31) | (firstByte & 1) << 5;
      String codecPrefix;
      // Profiles 4, 5, 7 and 8 give dvhe, 9 gives dvav and 10 gives dav1. Any other profile
      // returns null.
      if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
         if (profile != 9) {
            if (profile != 10) {
               return null;
            }

            codecPrefix = "dav1";
         } else {
            codecPrefix = "dvav";
         }
      } else {
         codecPrefix = "dvhe";
      }

      StringBuilder builder = new StringBuilder(codecPrefix);
      String divider;
      // Numbers below 10 are zero-padded to two digits, so profile 8 with level 38 becomes
      // "dvhe.08.38".
      if (profile < 10) {
         divider = ".0";
      } else {
         divider = ".";
      }

      builder.append(divider);
      builder.append(profile);
      if (level < 10) {
         divider = ".0";
      } else {
         divider = ".";
      }

      builder.append(divider);
      builder.append(level);
      return new CodecStringHelper(builder.toString(), (byte) 0);
   }

   public static CharSequence toCharSequence(Object value) {
      Objects.requireNonNull(value);
      CharSequence result;
      if (value instanceof CharSequence) {
         result = (CharSequence)value;
      } else {
         result = value.toString();
      }

      return result;
   }

   public void appendJoined(StringBuilder builder, Iterator iterator) {
      try {
         if (iterator.hasNext()) {
            ((Appendable) builder).append(toCharSequence(iterator.next()));

            while(iterator.hasNext()) {
               ((Appendable) builder).append(this.separator);
               ((Appendable) builder).append(toCharSequence(iterator.next()));
            }

         }
      } catch (IOException e) {
         // StringBuilder's append does not throw IOException. The catch is there because
         // Appendable declares that exception.
         ErrorUtils.report(e);
      }
   }
}
