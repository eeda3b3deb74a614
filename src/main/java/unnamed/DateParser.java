/*
 * Small function object picked by kind: kind 5 holds the SimpleDateFormat of a date prompt and
 * parses prompt values with it; kind 3 holds a response body and copies it into the OutputStream
 * given to apply, returning the number of bytes written.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class DateParser {
    public final Object target;
    public final byte kind;

    public DateParser(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The date in the text, or null when it is empty or does not parse. */
    public final Object parseDateString(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return ((SimpleDateFormat) target).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public final Object apply(OutputStream out) throws IOException {
        InputStream in = (InputStream) target;
        byte[] buffer = new byte[65536];
        long total = 0;
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                total += n;
            }
        } finally {
            in.close();
        }
        return total;
    }

    /** Value hand-off used by a library dispatcher; nothing to do for the app's kinds. */
    public final void handle(Object value) {
    }
}
