/*
 * Holds one public mutable int count, with no synchronization of its own.
 */
package unnamed;

public final class Counter2 {
    public int count;
}
