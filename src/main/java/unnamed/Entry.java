/*
 * One slot's callback in a SlotArrays.
 */
package unnamed;

public final class Entry {
}
