/*
 * Two roles under one name, so each implementer defines only its own: onEvent receives a completed
 * Job (completion listener), run executes a unit of work and returns its value (a section run
 * inside a database transaction, see EventStore.execute).
 */
package unnamed;

public interface Task {
    default void onEvent(Job job) {
    }

    default Object run() {
        return null;
    }
}
