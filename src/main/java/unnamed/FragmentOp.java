/*
 * One operation of a fragment transaction: a command, its fragment, four animation resources and
 * the old and new maximum lifecycle states.
 */
package unnamed;

public final class FragmentOp {
    public int cmd;
    public Fragment fragment;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public LifecycleSource.State oldMaxState;
    public LifecycleSource.State currentMaxState;
}
