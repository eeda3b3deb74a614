/*
 * Called with a completed Job.
 */
package unnamed;

public interface JobListener {
    void dispatch(Job job);
}
