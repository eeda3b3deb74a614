/*
 * The same zero-argument block as Block, under the name some callers use.
 */
package unnamed;

public interface Action2 extends Block {
}
