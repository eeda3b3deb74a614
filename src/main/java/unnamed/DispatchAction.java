/*
 * Tells a listener that the downstream format changed, for the dispatcher's window and period.
 */
package unnamed;

public class DispatchAction implements ResultConsumer {
    public final EventDispatcher dispatcher;
    public final LoadData loadData;

    /**
     * The kind is 11, the downstream-format event; it is not kept.
     */
    public DispatchAction(EventDispatcher dispatcher, LoadData loadData, byte kind) {
        this.dispatcher = dispatcher;
        this.loadData = loadData;
    }

    @Override
    public void accept(Object listener) {
        ((LoadEventListener) listener).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData);
    }
}
