/*
 * Two values kept together.
 */
package unnamed;

public class ValuePair {
    public Object first;
    public Object second;
}
