/*
 * Base class without members.
 */
package unnamed;

public abstract class StubBase {}
