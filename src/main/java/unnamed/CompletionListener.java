/*
 * Called with a completed Job.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(Job task);
}
