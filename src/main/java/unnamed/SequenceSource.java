/*
 * Holds the sequence id that a SequenceId copies.
 */
package unnamed;

public class SequenceSource {
    public long sequenceId;
}
