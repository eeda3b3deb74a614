/*
 * Listener for the loads of a media source and the data it sends on or discards. It is also a
 * SourceEventListener, whose format change is the downstream format change here.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener extends SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData, int count);

    void onLoadCompleted(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData);

    void onLoadCanceled(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData);

    void onLoadError(int windowIndex, PeriodId periodId, SequenceId sequenceId, LoadData loadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData);

    @Override
    default void onFormatChanged(int windowIndex, PeriodId periodId, MediaLoadInfo loadData) {
        onDownstreamFormatChanged(windowIndex, periodId, (LoadData) loadData);
    }
}
