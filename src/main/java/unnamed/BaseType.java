/*
 * Base type without members.
 */
package unnamed;

public abstract class BaseType {}
