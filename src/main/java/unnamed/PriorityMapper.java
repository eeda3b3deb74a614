/*
 * Turns a priority stored in the database into the priority of a transport context.
 */
package unnamed;

public final class PriorityMapper {

    public static int toPriority(int value) {
        return value;
    }
}
