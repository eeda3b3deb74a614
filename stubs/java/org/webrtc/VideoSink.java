/*
 * Stand-in for org.webrtc.VideoSink of WebRTC: receives video frames.
 */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
