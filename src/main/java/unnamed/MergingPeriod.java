/*
 * Media period made of several child periods; it is prepared once every child is, with the
 * children's track groups merged in child order.
 */
package unnamed;

public class MergingPeriod implements LoadingSource {
    public Callback callback;
    public ChildPeriod[] children;
    public int pendingChildren;
    public TrackGroupSet trackGroups;

    /**
     * Told when the merged period is prepared and when it asks to continue loading.
     */
    public interface Callback extends LoadingCallback {
        void onPrepared(MergingPeriod period);
    }
}
