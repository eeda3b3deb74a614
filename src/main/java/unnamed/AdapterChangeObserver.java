/*
 * Relays data-set change and invalidation events to either a ListAdapter2 (id 0) or a
 * ListPopupWindow (any other id). For the adapter it records whether the data is valid and then
 * re-notifies; for the popup it acts on change only while it is showing and dismisses it on
 * invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

public final class AdapterChangeObserver extends DataSetObserver {
   public final byte id;
   public final Object target;

   public AdapterChangeObserver(Object target, byte id) {
      super();
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      byte kind = this.id;
      Object observed = this.target;
      switch(kind) {
      case 0:
         // dataValid is set before notifying, so listeners reacting to the notification already
         // see the new state.
         ((ListAdapter2)observed).dataValid = true;
         ((ListAdapter2)observed).notifyDataSetChanged();
         break;
      default:
         ListPopupWindow window = (ListPopupWindow)observed;
         // d() is called only while F reports that it is showing; a hidden popup gets no call on
         // change.
         if(window.F.isShowing()) {
            window.d();
         }
      }

   }

   @Override
   public final void onInvalidated() {
      byte kind = this.id;
      Object observed = this.target;
      switch(kind) {
      case 0:
         ((ListAdapter2)observed).dataValid = false;
         ((ListAdapter2)observed).notifyDataSetInvalidated();
         break;
      default:
         ((ListPopupWindow)observed).dismiss();
      }

   }
}
