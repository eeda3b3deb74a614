/*
 * One operation of a fragment transaction: a command, its fragment, four animation resources and
 * the old and new maximum lifecycle states.
 */
package unnamed;

public final class FragmentOp {
    public int a;
    public Fragment b;
    public int c;
    public int d;
    public int e;
    public int f;
    public LifecycleSource.State g;
    public LifecycleSource.State h;
}
