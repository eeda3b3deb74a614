/*
 * Base of audio handlers bound to an AudioModule; packets and events are ignored here.
 */
package unnamed;

public class AudioHandlerBase {
    public AudioHandlerBase() {
    }

    public AudioHandlerBase(AudioModule module) {
    }

    public void onPacket(int type, Packet packet) {
    }

    public void onEvent(AudioModule module) {
    }
}
