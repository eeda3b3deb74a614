/*
 * The same zero-argument block as Supplier2, under the name some callers use.
 */
package unnamed;

public interface Action2 extends Supplier2 {
}
