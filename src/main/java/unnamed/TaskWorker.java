/*
 * Worker that uploads logged events; its name names the shared logger.
 */
package unnamed;

public final class TaskWorker {
}
