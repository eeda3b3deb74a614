/*
 * Stand-in for org.webrtc.VideoSource of WebRTC, with the frame forwarding TransportContextTask
 * calls. There is no native video source here, so b(VideoSource, VideoFrame) drops the frame.
 */
package org.webrtc;

public class VideoSource {
    public static void b(VideoSource source, VideoFrame frame) {
    }
}
