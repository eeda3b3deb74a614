/*
 * Holder whose elements never change.
 */
package unnamed;

public abstract class ImmutableHolder extends Holder {}
