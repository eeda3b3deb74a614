/*
 * The completion side of a Job: whoever holds it completes task, and listeners of task are then
 * called. Also the callback a FIDO2 binder stub completes.
 */
package unnamed;

public class JobCompletionSource {
    public final Job task = new Job();

    // Completes task with the result; a task already complete is left as it is.
    public void complete(Object result) {
        task.setResult(result);
    }
}
