/*
 * Stand-in for org.webrtc.VideoFileRenderer of WebRTC, with the release task TaggedRunnable runs.
 * Nothing renders to a file here, so b(VideoFileRenderer) has nothing to release.
 */
package org.webrtc;

public class VideoFileRenderer {
    public static void b(VideoFileRenderer renderer) {
    }
}
