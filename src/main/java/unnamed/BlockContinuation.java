/*
 * Continuation object that stores the value it is resumed with and then hands itself back to the
 * owning block. It keeps a label field that the block can read.
 */
package unnamed;

public final class BlockContinuation extends ContinuationBase {
    public ContinuationOwner helper;

    public ContextState context;

    public Object result;
    public int label;
    public final ContinuationOwner block;

    public BlockContinuation(ContinuationOwner continuationOwner, ContinuationBase continuation) {
        super(continuation);
        this.block = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits as they are.
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(this);
    }
}
