/*
 * Mutable int counter.
 */
package unnamed;

public class Counter {
    public int count;
}
