/*
 * Stand-in for org.webrtc.VideoFrame of WebRTC, one video frame, with its nested I420Buffer (a
 * frame buffer in I420 layout that is released when no longer used).
 */
package org.webrtc;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
