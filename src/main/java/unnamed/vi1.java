/*
 * Request listener: a gets a failure, b a result; each returns whether it handled it.
 */
package unnamed;

public interface vi1 {
    boolean a(Exception exception);

    boolean b(jd result);
}
