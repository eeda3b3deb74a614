/*
 * Gives a value on request.
 */
package unnamed;

public interface Supplier {
    Object get();
}
