/*
 * Forwards a stored pair, a sequence id and a sink to each response handler it is given. It calls
 * onStart when kind is 0 and onEnd for any other kind.
 */
package unnamed;

public final class ConsumerCallback implements ResultConsumer {
    public final byte kind;
    public final ValuePair pair;
    public final SequenceId sequenceId;
    public final Sink sink;

    public ConsumerCallback(ValuePair pair, SequenceId sequenceId, Sink sink, byte kind) {
        this.kind = kind;
        this.pair = pair;
        this.sequenceId = sequenceId;
        this.sink = sink;
    }

    @Override
    public final void accept(final Object o) {
        final byte kind = this.kind;
        final Sink sink = this.sink;
        final SequenceId sequenceId = this.sequenceId;
        final ValuePair pair = this.pair;
        // The consumed object must be a ResponseHandler; anything else fails here with a
        // ClassCastException.
        final ResponseHandler responseHandler = (ResponseHandler) o;
        switch (kind) {
            case (byte) 0:
                responseHandler.onStart(pair.first, pair.second, sequenceId, sink);
                break;
            default:
                responseHandler.onEnd(pair.first, pair.second, sequenceId, sink);
                break;
        }
    }
}
