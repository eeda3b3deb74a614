/*
 * Lifecycle of the whole process: counts of started and resumed activities, whether a pause or a
 * stop has been dispatched, and the lifecycle they are dispatched to (see TaggedRunnable kind 5).
 */
package unnamed;

public final class LifecycleObserver {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    public int startedCount;
    public int resumedCount;
    public boolean paused;
    public boolean stopped;
}
