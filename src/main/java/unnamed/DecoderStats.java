/*
 * Decoder counters: buffers dropped and buffers rendered.
 */
package unnamed;

public class DecoderStats {
    public int droppedBuffers;
    public int renderedBuffers;
}
