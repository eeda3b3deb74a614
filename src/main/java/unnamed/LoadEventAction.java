/*
 * Tells a listener that a load ended: kind 0 when it completed, any other kind when it was
 * canceled.
 */
package unnamed;

public class LoadEventAction implements ResultConsumer {
    public final EventDispatcher dispatcher;
    public final SequenceId sequenceId;
    public final LoadData loadData;
    public final byte kind;

    public LoadEventAction(EventDispatcher dispatcher, SequenceId sequenceId, LoadData loadData, byte kind) {
        this.dispatcher = dispatcher;
        this.sequenceId = sequenceId;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        LoadEventListener target = (LoadEventListener) listener;
        if (kind == 0) {
            target.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, sequenceId, loadData);
        } else {
            target.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, sequenceId, loadData);
        }
    }
}
