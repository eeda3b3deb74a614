/*
 * Another name of the "no value" result: UnitResult.INSTANCE is Success.INSTANCE.
 */
package unnamed;

public final class UnitResult extends Success {
}
