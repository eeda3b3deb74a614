/*
 * Tells a listener that a load failed, with the error and whether the load was canceled.
 */
package unnamed;

import java.io.IOException;

public class LoadErrorAction implements ResultConsumer {
    public final EventDispatcher dispatcher;
    public final SequenceId sequenceId;
    public final LoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorAction(EventDispatcher dispatcher, SequenceId sequenceId, LoadData loadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.sequenceId = sequenceId;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        ((LoadEventListener) listener).onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, sequenceId, loadData, error, wasCanceled);
    }
}
