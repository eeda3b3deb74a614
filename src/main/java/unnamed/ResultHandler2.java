/*
 * A RequestListener that ignores exceptions and forwards only results whose code is 3, 4 or 5 to
 * the wrapped ResultDelegate, returning true when it did.
 */
package unnamed;

public final class ResultHandler2 implements RequestListener {
    public final ResultDelegate delegate;

    public ResultHandler2(ResultDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onFailure(Exception exc) {
        return false;
    }

    @Override
    public boolean onResult(CodedResult result) {
        int code = result.code;
        if (code != 3 && code != 4) {
            if (code != 5) {
                return false;
            }
        }
        this.delegate.onResult(result.payload);
        return true;
    }
}
