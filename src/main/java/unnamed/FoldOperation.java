/*
 * The two-argument operation that CoroutineContext.fold applies.
 */
package unnamed;

public interface FoldOperation extends PairFunction {
}
