/*
 * Receives metadata values with the name of their key.
 */
package unnamed;

public interface ValueVisitor {
    void visit(Object value, String name);
}
