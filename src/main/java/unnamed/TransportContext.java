/*
 * Where logged events go: a backend name, optional extras and a priority. Made by a builder.
 */
package unnamed;

public final class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final int priority;

    TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
