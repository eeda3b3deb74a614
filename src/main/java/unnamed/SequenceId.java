/*
 * Copies the sequence value of a SequenceSource at construction; idGenerator is a shared static
 * counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceId {
    public static final AtomicLong idGenerator = new AtomicLong();
    public final long sequence;

    public SequenceId(SequenceSource source) {
        this.sequence = source.sequenceId;
    }
}
