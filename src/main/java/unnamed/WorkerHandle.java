/*
 * A started work as the processor keeps it: the work spec it runs.
 */
package unnamed;

public final class WorkerHandle {
    public final WorkSpec workSpec;

    public WorkerHandle(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
