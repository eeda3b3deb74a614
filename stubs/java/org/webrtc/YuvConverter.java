/*
 * Stand-in for org.webrtc.YuvConverter of WebRTC, with the release callback FrameBufferTask runs.
 * There is no native memory here: a buffer is freed by dropping it, so a(ByteBuffer) does nothing.
 */
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvConverter {
    public static void a(ByteBuffer buffer) {
    }
}
