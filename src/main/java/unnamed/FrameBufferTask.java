/*
 * Runs a buffer through one of two static handlers chosen by kind.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class FrameBufferTask implements Runnable {
    public final byte kind;
    public final ByteBuffer buffer;

    public FrameBufferTask(ByteBuffer buffer, byte kind) {
        this.kind = kind;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        // A kind of 0 goes to JavaI420Buffer.a, and every other byte value goes to YuvConverter.a,
        // so the default case is not limited to one kind.
        switch (this.kind) {
            case 0:
                JavaI420Buffer.a(this.buffer);
                return;
            default:
                YuvConverter.a(this.buffer);
                return;
        }
    }
}
