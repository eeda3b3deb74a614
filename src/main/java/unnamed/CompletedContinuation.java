/*
 * Terminal continuation with fixed modes. Mode 0 marks a continuation that is already complete and
 * rejects any context lookup or resume with IllegalStateException. Every other mode reports the
 * empty context and silently ignores resumes.
 */
package unnamed;

public final class CompletedContinuation implements Resumable {
    public final byte mode;
    /**
     * Shared instances. Any mode byte other than 0 behaves like 1, because every check tests only
     * for 0.
     */
    public static final CompletedContinuation ALREADY_COMPLETE = new CompletedContinuation((byte) 0);
    public static final CompletedContinuation UNCONFINED = new CompletedContinuation((byte) 1);

    public CompletedContinuation(byte mode) {
        this.mode = mode;
    }

    private final void discard(Object obj) {
    }

    @Override
    public final Owner getContext() {
        switch (mode) {
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
            default: {
                return EmptyContext.INSTANCE;
            }
        }
    }

    @Override
    public final void resume(Object obj) {
        switch (mode) {
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                return "This continuation is already complete";
            }
            default: {
                return super.toString();
            }
        }
    }
}
