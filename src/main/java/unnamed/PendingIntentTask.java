/*
 * An intent handed to a service and the completion to finish once it is processed.
 */
package unnamed;

import android.content.Intent;

public final class PendingIntentTask {
    public Intent intent;
    public JobCompletionSource completion;
}
