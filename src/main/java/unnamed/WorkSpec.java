/*
 * Description of one piece of work: its id, the Worker class that does it, and for periodic work
 * the interval and the flex window (both in milliseconds) at the end of each interval in which it
 * may run.
 */
package unnamed;

public class WorkSpec extends WorkSpecEntry {
    public final String workerClassName;
    public long intervalDuration;
    public long flexDuration;

    public WorkSpec(String id, String workerClassName) {
        super(id);
        this.workerClassName = workerClassName;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
