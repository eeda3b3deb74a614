/*
 * A step run on a completed Job that returns the next value. The same call under two names: an
 * implementer defines one of them.
 */
package unnamed;

public interface TaskContinuation {
    default Object retryOnFidConflict(Job task) {
        return removeEntry(task);
    }

    default Object removeEntry(Job task) {
        return retryOnFidConflict(task);
    }
}
