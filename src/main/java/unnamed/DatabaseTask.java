/*
 * Work run against the event database; returns its value.
 */
package unnamed;

public interface DatabaseTask {
    Object runDatabaseTask();
}
