/*
 * The block that a BlockContinuation hands itself back to.
 */
package unnamed;

public interface ContinuationOwner {
    Object invoke(BlockContinuation continuation);
}
