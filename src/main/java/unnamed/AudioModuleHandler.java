/*
 * Audio handler tied to an AudioModule. Construction syncs the module's delegate. Events are
 * ignored, and packets go straight to the base class.
 */
package unnamed;

public class AudioModuleHandler extends AudioHandlerBase {
   public AudioModuleHandler() {
   }

   public AudioModuleHandler(final AudioModule handler) {
      super(handler);
      handler.delegate.sync();
   }

   @Override
   public void onEvent(final AudioModule module) {
   }

   @Override
   public void onPacket(final int n, final Packet packet) {
      super.onPacket(n, packet);
   }
}
