/*
 * Holds the current trace state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TraceSupport {
    public static final AtomicReference CURRENT = new AtomicReference();
}
