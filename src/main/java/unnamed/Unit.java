/*
 * Class of the single "no value" object, Success.INSTANCE (also reachable as Unit.INSTANCE).
 */
package unnamed;

public final class Unit extends Success {
}
