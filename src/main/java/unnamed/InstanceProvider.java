/*
 * Gives an instance on request.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
