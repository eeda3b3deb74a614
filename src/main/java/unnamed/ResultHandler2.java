/*
 * A vi1 that ignores exceptions and forwards only results whose code b is 3, 4 or 5 to the wrapped
 * um1, returning true when it did.
 */
package unnamed;

public final class ResultHandler2 implements vi1 {
    public final um1 delegate;

    public ResultHandler2(um1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(Exception exc) {
        return false;
    }

    @Override
    public boolean b(jd result) {
        int code = result.b;
        if (code != 3 && code != 4) {
            if (code != 5) {
                return false;
            }
        }
        this.delegate.d(result.a);
        return true;
    }
}
