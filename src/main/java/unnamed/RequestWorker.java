/*
 * Runs requests with its options and keeps the last outcome in pendingResult. No request can be
 * sent from here, so execute gives null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestWorker {
    public Object options;
    public final AtomicReference<Object> pendingResult = new AtomicReference<>();

    public Object execute(Request request, Object options, int attempt) {
        return null;
    }
}
