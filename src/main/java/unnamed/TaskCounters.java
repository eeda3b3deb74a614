/*
 * Counter of cloud uploads still copying files; the same counter as TransferNotifications.counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskCounters {
    public static final AtomicInteger pending = TransferNotifications.counter;

    private TaskCounters() {
    }
}
