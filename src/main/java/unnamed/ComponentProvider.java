/*
 * Makes a component from the container of the components it depends on.
 */
package unnamed;

public interface ComponentProvider {
    Object create(ResultValue container);
}
