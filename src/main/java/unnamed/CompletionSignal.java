/*
 * Signal that wakes the threads waiting on this object when something completes.
 */
package unnamed;

public class CompletionSignal {
    public synchronized void signal() {
        notifyAll();
    }
}
