/*
 * Tells a listener that a load started, with its count.
 */
package unnamed;

public class LoadStartAction implements ResultConsumer {
    public final EventDispatcher dispatcher;
    public final SequenceId sequenceId;
    public final LoadData loadData;
    public final int count;

    public LoadStartAction(EventDispatcher dispatcher, SequenceId sequenceId, LoadData loadData, int count) {
        this.dispatcher = dispatcher;
        this.sequenceId = sequenceId;
        this.loadData = loadData;
        this.count = count;
    }

    @Override
    public void accept(Object listener) {
        ((LoadEventListener) listener).onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, sequenceId, loadData, count);
    }
}
