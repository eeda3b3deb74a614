/*
 * A built work request, holding the work spec it was built from.
 */
package unnamed;

public class WorkRequest {
    final WorkSpec workSpec;

    WorkRequest(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
