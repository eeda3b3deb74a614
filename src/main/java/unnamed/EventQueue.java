/*
 * One static, thread-safe, unbounded queue of untyped items, shared process-wide through this
 * class.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class EventQueue {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}
