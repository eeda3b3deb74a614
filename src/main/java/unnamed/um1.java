/*
 * Delegate that receives result payloads through d.
 */
package unnamed;

public class um1 {
    public void d(Object value) {
    }
}
