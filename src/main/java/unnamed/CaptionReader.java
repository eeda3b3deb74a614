/*
 * Reader of caption payloads: holds the outputs that the payloads are written to.
 */
package unnamed;

public class CaptionReader {
    public TimedBufferConsumer[] outputs;
}
