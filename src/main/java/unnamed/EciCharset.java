/*
 * A character set named by an ECI designator in a QR code. BY_VALUE maps each designator value
 * that zxing's CharacterSetECI knows (0 to 899) to its charset.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class EciCharset {
    public static final Map<Integer, EciCharset> BY_VALUE = new HashMap<>();
    final Charset charset;

    static {
        try {
            for (int value = 0; value < 900; value++) {
                CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(value);
                if (eci != null) BY_VALUE.put(value, new EciCharset(eci.getCharset()));
            }
        } catch (FormatException e) {
            // Only values outside 0 to 899 are refused, and none is asked for.
            throw new IllegalStateException(e);
        }
    }

    private EciCharset(Charset charset) {
        this.charset = charset;
    }
}
