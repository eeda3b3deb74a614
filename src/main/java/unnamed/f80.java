/*
 * First part of a CallbackPair.
 */
package unnamed;

public class f80 {}
