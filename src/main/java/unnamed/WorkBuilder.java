/*
 * Builder of a work request: the spec can be adjusted through workSpec before build().
 */
package unnamed;

public class WorkBuilder {
    public final WorkSpec workSpec;

    public WorkBuilder(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    public WorkRequest build() {
        return new WorkRequest(workSpec);
    }
}
