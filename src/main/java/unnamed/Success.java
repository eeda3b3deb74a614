/*
 * The "no value" result that blocks return when they have nothing to give back. INSTANCE is the
 * only such object; Unit, UnitValue and UnitResult name the same object.
 */
package unnamed;

public class Success {
    public static final Unit INSTANCE = new Unit();
}
