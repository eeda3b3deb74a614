/*
 * Holds an insertion-ordered map and set, a lock object and a volatile closed flag, plus a helper
 * that closes a resource and logs failures instead of rethrowing them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ClosableRegistry {
   public final DefaultFactory lock = new DefaultFactory((byte)10);
   public final LinkedHashMap entries = new LinkedHashMap();
   public final LinkedHashSet keys = new LinkedHashSet();
   public volatile boolean closed;

   public static void closeQuietly(AutoCloseable closeable) {
      // A null resource is ignored; any Exception from closing is passed to MainActivityCompanion.log and not
      // rethrown.
      if(closeable != null) {
         try {
            StringBuilders.close(closeable);
         } catch (Exception e) {
            MainActivityCompanion.log(e);
            return;
         }
      }

   }
}
