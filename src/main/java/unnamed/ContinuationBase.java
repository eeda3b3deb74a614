/*
 * Base of the state-machine continuations: resuming runs invokeSuspend with the value and hands
 * its result on to the completion. The context is the completion's.
 */
package unnamed;

public abstract class ContinuationBase implements Resumable {
    private final Resumable completion;

    public ContinuationBase(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public Owner getContext() {
        return completion.getContext();
    }

    @Override
    public void resume(Object value) {
        Object result = invokeSuspend(value);
        if (completion != null) {
            completion.resume(result);
        }
    }
}
