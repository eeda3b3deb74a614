/*
 * Receives a payload together with its time in microseconds.
 */
package unnamed;

public interface TimedBufferConsumer {
    void onTimedEvent(long timeUs, ParsableBuffer data);
}
