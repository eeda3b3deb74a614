/*
 * Tells a listener that upstream data of a period was discarded.
 */
package unnamed;

public class PeriodDispatchAction implements ResultConsumer {
    public final EventDispatcher dispatcher;
    public final PeriodId periodId;
    public final LoadData loadData;

    /**
     * The kind is 8, the upstream-discarded event; it is not kept.
     */
    public PeriodDispatchAction(EventDispatcher dispatcher, PeriodId periodId, LoadData loadData, byte kind) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.loadData = loadData;
    }

    @Override
    public void accept(Object listener) {
        ((LoadEventListener) listener).onUpstreamDiscarded(dispatcher.windowIndex, periodId, loadData);
    }
}
