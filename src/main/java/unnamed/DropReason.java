/*
 * Why logged events were dropped.
 */
package unnamed;

public enum DropReason {
    INVALID_PAYLOD
}
