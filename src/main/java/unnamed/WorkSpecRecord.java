/*
 * A work spec as a database row sees it: its id and its state code (1 enqueued, 2 running, 3
 * succeeded, 4 failed, 5 blocked, 6 cancelled).
 */
package unnamed;

public class WorkSpecRecord {
    public final String id;
    public int state = 1;

    public WorkSpecRecord(String id) {
        this.id = id;
    }
}
