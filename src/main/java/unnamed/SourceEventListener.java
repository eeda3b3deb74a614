/*
 * Told when the format of the media sent downstream changes.
 */
package unnamed;

public interface SourceEventListener {
    void onFormatChanged(int windowIndex, PeriodId periodId, MediaLoadInfo loadData);
}
