/*
 * Runnable that shows a toast reporting a failed save, with the error's message appended; all
 * three id branches build the same text, so the id does not change what is shown.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class SaveFailureNotifier implements Runnable {
   public final byte id;
   public final MainActivity activity;
   public final Throwable error;

   public SaveFailureNotifier(MainActivity activity, Throwable error, byte id) {
      this.id = id;
      this.activity = activity;
      this.error = error;
   }

   @Override
   public final void run() {
      byte kind = this.id;
      switch(kind) {
      case 0:
         // A null message is appended as the text "null" by string concatenation.
         activity.showToast("Не сохранено: " + error.getMessage());
         break;
      case 1:
         activity.showToast("Не сохранено: " + error.getMessage());
         break;
      default:
         activity.showToast("Не сохранено: " + error.getMessage());
      }

   }
}
