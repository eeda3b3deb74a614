/*
 * Called with a completed Job.
 */
package unnamed;

public interface JobListener {
    void onComplete(Job job);
}
