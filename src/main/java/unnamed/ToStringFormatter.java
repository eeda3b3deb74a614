/*
 * Picks one of four formatting functions by kind, shared as the MAP_ENTRY, FILE_PATH,
 * BYTE_ARRAY_ENTRY and DEFAULT instances, each turning its argument into text or a PathString.
 * Checked exceptions, such as an IOException from resolving a canonical file, pass through
 * rethrow.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

public final class ToStringFormatter extends FunctionBase implements ActionInvoker {
    public static final ToStringFormatter MAP_ENTRY = new ToStringFormatter(1, (byte) 0);
    public static final ToStringFormatter FILE_PATH = new ToStringFormatter(1, (byte) 1);
    public static final ToStringFormatter BYTE_ARRAY_ENTRY = new ToStringFormatter(1, (byte) 2);
    public static final ToStringFormatter DEFAULT = new ToStringFormatter(1, (byte) 3);
    public final byte kind;

    public ToStringFormatter(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // unnamed.ActionInvoker
    public final Object invoke(Object obj) {
        try {
            String valueText;
            switch (this.kind) {
                case 0:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Object arrays are printed by their contents, so key "a" with value {"x",
                    // "y"} gives "a : [x, y]"; other values use their own string form.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    builder.append(value);
                    return builder.toString();
                case 1:
                    File file = (File) obj;
                    file.getClass();
                    // Resolves the canonical file first, so symbolic links and "." or ".."
                    // segments are removed before the absolute path is taken.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new PathString(absolutePath);
                case 2:
                    Map.Entry entry2 = (Map.Entry) obj;
                    entry2.getClass();
                    Object value2 = entry2.getValue();
                    // Byte arrays are printed as signed decimals, so {1, -1} becomes "[1, -1]";
                    // the counter adds ", " only before the second and later bytes.
                    if (value2 instanceof byte[]) {
                        byte[] bytes = (byte[]) value2;
                        StringBuilder sb = new StringBuilder();
                        sb.append("[");
                        int count = 0;
                        for (byte b : bytes) {
                            count++;
                            if (count > 1) {
                                sb.append(", ");
                            }
                            sb.append(String.valueOf(b));
                        }
                        sb.append("]");
                        valueText = sb.toString();
                    } else {
                        valueText = String.valueOf(entry2.getValue());
                    }
                    // Each line is indented by two spaces and uses the key's name field, as in "
                    // size = 3".
                    StringBuilder sb2 = new StringBuilder("  ");
                    sb2.append(((EntryKey) entry2.getKey()).name);
                    sb2.append(" = ");
                    sb2.append(valueText);
                    return sb2.toString();
                default:
                    ContextElement element = (ContextElement) obj;
                    element.getClass();
                    // Gives only the simple name of the element's runtime class, none of its
                    // content.
                    return element.getClass().getSimpleName();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
