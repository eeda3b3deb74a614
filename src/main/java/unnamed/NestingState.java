/*
 * Per-thread nesting depth of metadata writing.
 */
package unnamed;

public final class NestingState {
    public static final ThreadLocal CURRENT = ThreadLocal.withInitial(NestingState::new);

    public int depth;
}
