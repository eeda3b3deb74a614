/*
 * Sends media source events to a list of listeners, for one window and media period. The period
 * id is reachable under both names its callers use.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;
    public final PeriodId periodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.periodId = mediaPeriodId;
    }

    /**
     * Hands each listener, in order, to the action.
     */
    public void dispatch(ResultConsumer action) {
        for (Object listener : listeners) {
            action.accept(listener);
        }
    }
}
