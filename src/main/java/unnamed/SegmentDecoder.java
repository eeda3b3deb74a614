/*
 * Decodes the segments of a QR bit stream into text, after the QR standard: numeric (10 bits per 3
 * digits), alphanumeric (11 bits per 2 characters), byte (in the ECI charset, else a guessed one),
 * Kanji (13 bits per Shift JIS character) and Hanzi (13 bits per GB2312 character). A segment
 * that runs past the stream or holds an invalid value is a QrFormatException.
 */
package unnamed;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class SegmentDecoder {
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    private SegmentDecoder() {}

    public static void decodeNumeric(BitReader bits, StringBuilder out, int count) throws QrFormatException {
        while (count >= 3) {
            int value = read(bits, 10);
            if (value >= 1000) throw QrFormatException.getInstance();
            out.append(value / 100).append(value / 10 % 10).append(value % 10);
            count -= 3;
        }
        if (count == 2) {
            int value = read(bits, 7);
            if (value >= 100) throw QrFormatException.getInstance();
            out.append(value / 10).append(value % 10);
        } else if (count == 1) {
            int value = read(bits, 4);
            if (value >= 10) throw QrFormatException.getInstance();
            out.append(value);
        }
    }

    public static void decodeAlphanumeric(BitReader bits, StringBuilder out, int count, boolean fc1InEffect)
            throws QrFormatException {
        int start = out.length();
        while (count > 1) {
            int value = read(bits, 11);
            out.append(alphanumeric(value / 45)).append(alphanumeric(value % 45));
            count -= 2;
        }
        if (count == 1) out.append(alphanumeric(read(bits, 6)));
        if (fc1InEffect) {
            // Under FNC1 "%" stands for the GS separator and "%%" for a plain "%".
            for (int i = start; i < out.length(); i++) {
                if (out.charAt(i) != '%') continue;
                if (i + 1 < out.length() && out.charAt(i + 1) == '%') out.deleteCharAt(i + 1);
                else out.setCharAt(i, (char) 0x1D);
            }
        }
    }

    public static void decodeByte(BitReader bits, StringBuilder out, int count, EciCharset eci,
            Collection<byte[]> byteSegments, Map hints) throws QrFormatException {
        if (8 * count > bits.available()) throw QrFormatException.getInstance();
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) bytes[i] = (byte) bits.readBits(8);
        Charset charset = eci != null ? eci.charset : StringUtils.guessCharset(bytes, hints);
        out.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    public static void decodeKanji(BitReader bits, StringBuilder out, int count) throws QrFormatException {
        if (13 * count > bits.available()) throw QrFormatException.getInstance();
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            int code = ((value / 0xC0) << 8) | (value % 0xC0);
            code += code < 0x1F00 ? 0x8140 : 0xC140;
            bytes[2 * i] = (byte) (code >> 8);
            bytes[2 * i + 1] = (byte) code;
        }
        out.append(new String(bytes, StringUtils.SHIFT_JIS_CHARSET));
    }

    public static void decodeHanzi(BitReader bits, StringBuilder out, int count) throws QrFormatException {
        if (13 * count > bits.available()) throw QrFormatException.getInstance();
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            int code = ((value / 0x60) << 8) | (value % 0x60);
            // GB2312 rows A1 to AA were moved down by A1A1, rows B0 to FA by A6A1.
            code += code < 0x0A00 ? 0xA1A1 : 0xA6A1;
            bytes[2 * i] = (byte) (code >> 8);
            bytes[2 * i + 1] = (byte) code;
        }
        out.append(new String(bytes, StringUtils.GB2312_CHARSET));
    }

    private static int read(BitReader bits, int count) throws QrFormatException {
        if (bits.available() < count) throw QrFormatException.getInstance();
        return bits.readBits(count);
    }

    private static char alphanumeric(int value) throws QrFormatException {
        if (value >= ALPHANUMERIC.length()) throw QrFormatException.getInstance();
        return ALPHANUMERIC.charAt(value);
    }
}
