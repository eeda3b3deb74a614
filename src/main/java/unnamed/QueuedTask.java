/*
 * A task waiting in a TaskQueue; running it does its work.
 */
package unnamed;

public abstract class QueuedTask implements Runnable {
}
