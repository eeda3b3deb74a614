/*
 * Wraps an optional Throwable as a failed result whose equality, hash and text all come from that
 * cause; a null cause is allowed throughout.
 */
package unnamed;

public final class ClosedCause extends FailedResult {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        // Causes are compared by equals through a null-safe helper, so two instances both holding
        // null are equal.
        if (!(obj instanceof ClosedCause) || !TaskUtils.equal(this.cause, ((ClosedCause) obj).cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        // A null cause hashes to 0, which agrees with equals treating two null causes as equal.
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
