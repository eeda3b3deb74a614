/*
 * The same work spec row under the name the foreground path uses.
 */
package unnamed;

public class WorkSpecEntry extends WorkSpecRecord {

    public WorkSpecEntry(String id) {
        super(id);
    }
}
