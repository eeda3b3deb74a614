/*
 * Stand-in for org.webrtc.JavaI420Buffer of WebRTC, with the release callback FrameBufferTask runs.
 * There is no native memory here: a buffer is freed by dropping it, so a(ByteBuffer) does nothing.
 */
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    public static void a(ByteBuffer buffer) {
    }
}
