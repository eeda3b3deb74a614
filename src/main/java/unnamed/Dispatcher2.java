/*
 * Request dispatcher for a Url; handler runs its tasks.
 */
package unnamed;

public class Dispatcher2 {
    public Object handler;

    public Dispatcher2(Url url) {
    }
}
