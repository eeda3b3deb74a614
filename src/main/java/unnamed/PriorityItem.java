/*
 * Item with a priority; lower values sort first.
 */
package unnamed;

public class PriorityItem {
    public int priority;
}
