/*
 * Another name of the "no value" result: UnitValue.INSTANCE is Success.INSTANCE.
 */
package unnamed;

public final class UnitValue extends Success {
}
