/*
 * Base of the schedulers that run queued coroutine tasks.
 */
package unnamed;

public abstract class Scheduler {
}
