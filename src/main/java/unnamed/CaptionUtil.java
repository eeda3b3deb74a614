/*
 * Hands caption payloads, with their time, to each output.
 */
package unnamed;

public final class CaptionUtil {
    public static void consume(long timeUs, ParsableBuffer data, TimedBufferConsumer[] outputs) {
        for (TimedBufferConsumer output : outputs) {
            output.onTimedEvent(timeUs, data);
        }
    }

    public static void consumeUserData(long timeUs, ParsableBuffer data, TimedBufferConsumer[] outputs) {
        consume(timeUs, data, outputs);
    }
}
