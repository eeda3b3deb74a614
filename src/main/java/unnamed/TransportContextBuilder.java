/*
 * Two roles under one name. As a builder it collects a transport context's backend name, priority
 * and extras. As the scheduler of uploads, schedule would start an upload job for a context; no
 * upload backend exists here, so it does nothing.
 */
package unnamed;

public final class TransportContextBuilder {
    private String backendName;
    public int priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportContext(backendName, extras, priority);
    }

    public void schedule(TransportContext context, int attempt, boolean force) {
    }
}
