/*
 * Stand-in for org.webrtc.ScreenCapturerAndroid of WebRTC, with the stop task TaggedRunnable runs.
 * Nothing captures the screen here, so a(ScreenCapturerAndroid) has nothing to stop.
 */
package org.webrtc;

public class ScreenCapturerAndroid {
    public static void a(ScreenCapturerAndroid capturer) {
    }
}
