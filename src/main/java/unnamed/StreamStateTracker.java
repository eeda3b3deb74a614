/*
 * Receives load and session events for one child source and sends them on through dispatchers tied
 * to the owning MediaSourceHost. Each callback first calls updateState, which rebinds sendState
 * and receiveState to the event's window and period. It then sends a dispatch action through
 * sendState, carrying the load data returned by withTimestamps. Both dispatchers reuse the
 * listener lists of the owner's sourceDispatcher and sessionDispatcher, so only the window index
 * and period id change when one is rebuilt.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class StreamStateTracker implements LoadEventListener, SessionEventListener {
    public final MediaSourceHost owner;
    /**
     * Dispatcher for load events; it is replaced whenever an event's window or period differs from
     * the one it was built for.
     */
    public EventDispatcher sendState;
    /**
     * Rebound together with sendState, but none of the load callbacks here dispatch through it.
     */
    public EventDispatcher receiveState;

    public StreamStateTracker(MediaSourceHost owner) {
        this.owner = owner;
        EventDispatcher sourceDispatcher = owner.sourceDispatcher;
        // Starts at window 0 with no period, so the first event with other values replaces it.
        this.sendState = new EventDispatcher(sourceDispatcher.listeners, 0, null);
        EventDispatcher sessionDispatcher = owner.sessionDispatcher;
        this.receiveState = new EventDispatcher(sessionDispatcher.listeners, 0, null);
    }

    /**
     * Must run before each dispatch so that the action carries the event's window and period; when
     * both values match, the existing dispatcher is kept and nothing is allocated.
     */
    public final void updateState(int windowIndex, PeriodId periodId) {
        PeriodId mappedPeriodId;
        if (periodId != null) {
            Object periodUid = periodId.periodUid;
            MediaSourceHost host = this.owner;
            Object replacedUid = host.timeline.replacementId;
            // When the event names the period uid that the owner's timeline records as replaced,
            // the uid becomes PlaceholderTimeline.PLACEHOLDER, so listeners see the placeholder
            // id; any other uid is kept.
            if (replacedUid != null && replacedUid.equals(periodUid)) {
                periodUid = PlaceholderTimeline.PLACEHOLDER;
            }
            mappedPeriodId = periodId.copyWithPeriodUid(periodUid);
        } else {
            // A null period id stays null; Objects.equals treats two nulls as equal, so such an
            // event causes a rebind only when the window changes.
            mappedPeriodId = null;
        }
        EventDispatcher dispatcher = this.sendState;
        int currentWindowIndex = dispatcher.windowIndex;
        PeriodId currentPeriodId = dispatcher.mediaPeriodId;
        if (currentWindowIndex != windowIndex || !Objects.equals(currentPeriodId, mappedPeriodId)) {
            MediaSourceHost host = this.owner;
            // Builds a new dispatcher instead of changing the old one, reading the owner's current
            // listener list.
            this.sendState = new EventDispatcher(host.sourceDispatcher.listeners, windowIndex, mappedPeriodId);
        }
        EventDispatcher sessionDispatcher = this.receiveState;
        int sessionWindowIndex = sessionDispatcher.windowIndex;
        PeriodId sessionPeriodId = sessionDispatcher.mediaPeriodId;
        if (sessionWindowIndex != windowIndex || !Objects.equals(sessionPeriodId, mappedPeriodId)) {
            MediaSourceHost host = this.owner;
            this.receiveState = new EventDispatcher(host.sessionDispatcher.listeners, windowIndex, mappedPeriodId);
        }
    }

    public final LoadData withTimestamps(LoadData loadData) {
        long startMs = loadData.mediaStartTimeMs;
        long endMs = loadData.mediaEndTimeMs;
        // The media times need no adjustment, so the data is passed through as is.
        return (startMs == startMs && endMs == endMs) ? loadData : new LoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.trackSelectionReason, loadData.trackSelectionData, startMs, endMs);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        dispatcher.dispatch(new DispatchAction(dispatcher, adjusted, (byte) 11));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        PeriodId dispatcherPeriodId = dispatcher.mediaPeriodId;
        // Throws NullPointerException if the dispatcher has no period, which is the case when the
        // event arrived with a null periodId.
        dispatcherPeriodId.getClass();
        PeriodDispatchAction action = new PeriodDispatchAction(dispatcher, dispatcherPeriodId, adjusted, (byte) 8);
        dispatcher.dispatch(action);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        dispatcher.dispatch(new LoadEventAction(dispatcher, sequenceId, adjusted, (byte) 1));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        dispatcher.dispatch(new LoadEventAction(dispatcher, sequenceId, adjusted, (byte) 0));
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData, IOException error, boolean wasCanceled) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        dispatcher.dispatch(new LoadErrorAction(dispatcher, sequenceId, adjusted, error, wasCanceled));
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData, int count) {
        updateState(windowIndex, periodId);
        EventDispatcher dispatcher = this.sendState;
        LoadData adjusted = withTimestamps(loadData);
        // The count is handed to LoadStartAction unchanged, along with the sequence id.
        dispatcher.dispatch(new LoadStartAction(dispatcher, sequenceId, adjusted, count));
    }
}
