/*
 * A component and the factory that makes it.
 */
package unnamed;

public final class ComponentDef {
    public ComponentProvider factory;
}
