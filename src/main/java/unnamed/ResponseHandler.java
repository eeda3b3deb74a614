/*
 * Told when a transfer starts and when it ends.
 */
package unnamed;

public interface ResponseHandler {
    void onStart(Object first, Object second, SequenceId sequenceId, Sink sink);

    void onEnd(Object first, Object second, SequenceId sequenceId, Sink sink);
}
