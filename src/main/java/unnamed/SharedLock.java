/*
 * Object used as a shared lock.
 */
package unnamed;

public final class SharedLock {}
