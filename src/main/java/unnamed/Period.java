/*
 * One period of a timeline, filled in by a lookup.
 */
package unnamed;

public class Period {
    public Object uid;
}
