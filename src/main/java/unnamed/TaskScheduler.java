/*
 * Runs background work on the given executor, but only when Tasks.isAvailable reports true for the
 * context; otherwise it returns an already completed job. State lives in a PrefsStore built from
 * the context and name and reached through lazyStore, and both kinds of work run a TaskRunnable
 * bound to this scheduler.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskScheduler implements Provider, Registrar {
   public final Context context;
   public final LazySupplier lazyStore;
   public final Set dependencies;
   public final Executor executor;
   public final Supplier clock;

   public TaskScheduler(Context context, String name, Set dependencies, Supplier clock, Executor executor) {
      this.lazyStore = new LazySupplier(new PrefsStore(context, name, (byte)1));
      this.dependencies = dependencies;
      this.executor = executor;
      this.clock = clock;
      this.context = context;
   }

   public final Job fetchIfAllowed() {
      if(!Tasks.isAvailable(this.context)) {
         // When unavailable the job is already completed with an empty string, not null.
         return Tasks.completed("");
      } else {
         TaskRunnable task = new TaskRunnable(this, null, null, null, (byte)0);
         return Tasks.submit(this.executor, task);
      }
   }

   public final void submitPending() {
      // Nothing runs when there are no dependencies or Tasks is unavailable; the jobs made in
      // every branch are discarded, so a caller cannot wait on this call.
      if(this.dependencies.size() <= 0) {
         Tasks.completed((Object)null);
      } else if(!Tasks.isAvailable(this.context)) {
         Tasks.completed((Object)null);
      } else {
         TaskRunnable task = new TaskRunnable(this, null, null, null, (byte)1);
         Tasks.submit(this.executor, task);
      }
   }
}
