/*
 * Iterable collection of elements.
 */
package unnamed;

public abstract class Holder implements Iterable {}
