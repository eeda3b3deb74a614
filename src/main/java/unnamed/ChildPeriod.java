/*
 * One child media period of a merging period; its track groups are known once it is prepared.
 */
package unnamed;

public class ChildPeriod implements LoadingSource {
    public TrackGroupSet trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("Period not prepared");
        }
    }
}
