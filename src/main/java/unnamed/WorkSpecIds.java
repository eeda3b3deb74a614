/*
 * Id helpers for work specs. Specs are never updated in place here, so each is generation 0.
 */
package unnamed;

public final class WorkSpecIds {

    public static WorkGenerationId generationalId(WorkSpecRecord spec) {
        return new WorkGenerationId(spec.id, 0);
    }
}
