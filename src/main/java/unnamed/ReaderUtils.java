/*
 * Reads all remaining text from a reader.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class ReaderUtils {
    public static String readText(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        // Reads up to 8192 chars per call and appends only the n actually read; -1 marks the end
        // of the stream, so an empty reader gives an empty string.
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }
}
