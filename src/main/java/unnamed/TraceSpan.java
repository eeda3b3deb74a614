/*
 * Span of a trace: its label, its name, its parent span and the thread it belongs to.
 */
package unnamed;

public class TraceSpan {
    public String label;
    public String name;
    public TraceSpan parent;
    public Thread thread;
}
