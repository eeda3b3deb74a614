/*
 * Result value: payload a and code b.
 */
package unnamed;

public class jd {
    public Object a;
    public int b;
}
