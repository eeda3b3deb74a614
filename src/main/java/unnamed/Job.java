/*
 * A task that completes once, with a result or an exception. Listeners wait in listenerQueue;
 * flushListeners hands each to its wrapper once the task is complete, and completing the task
 * flushes the queue, so a listener added before or after completion is called exactly once.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Job {
    public final Queue<OnCompleteWrapper> listenerQueue = new ConcurrentLinkedQueue<>();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // The result of a successful task; null while it runs or after it failed.
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public void flushListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        OnCompleteWrapper listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    // Completes the task with a result; a task already complete stays as it is.
    boolean setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flushListeners();
        return true;
    }

    // Completes the task with a failure; a task already complete stays as it is.
    boolean setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = error;
        }
        flushListeners();
        return true;
    }
}
