/*
 * Resumes a suspended SuspendingCall: invokeSuspend stores the result in input, sets the sign bit
 * of state while keeping its lower bits, and calls execute again with this object as the
 * continuation.
 */
package unnamed;

public final class ResumableOperation extends ContinuationBase {
    public final SuspendingCall source;
    public int state;
    public Object input;

    public ResumableOperation(SuspendingCall call, Resumable completion) {
        super(completion);
        this.source = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.execute(null, this);
    }
}
