/*
 * Turns a menu item click into either a reflective call or a forwarded click, depending on which
 * constructor was used, and reports whether the click was consumed.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

   public static final Class[] PARAMETER_TYPES = {MenuItem.class};
   // 0: invokes a reflected method on the target, 1: forwards a wrapped item to a listener.
   public final byte mode;
   public Object handler;
   public Object target;

   public MenuItemClickHandler(MenuItemWrapper handler, MenuItem.OnMenuItemClickListener target) {
      this.mode = 1;
      this.handler = handler;
      this.target = target;
   }

   /**
    * handler and target stay null here, and mode 0 casts handler to Method, so both must be
    * assigned before any click arrives.
    */
   public MenuItemClickHandler() {
      this.mode = 0;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      switch (mode) {
         case 0: {
            Object target = this.target;
            Method method = (Method) this.handler;
            boolean booleanValue;
            try {
               // A boolean-returning method decides whether the click is consumed; any other
               // return type counts as handled.
               if (method.getReturnType() == boolean.class) {
                  booleanValue = (Boolean) method.invoke(target, item);
               } else {
                  method.invoke(target, item);
                  booleanValue = true;
               }
            } catch (Exception e) {
               // Any failure during the reflective call is logged and reported as not handled.
               ErrorLogger.logError(e);
               booleanValue = false;
            }
            return booleanValue;
         }
         default:
            // The item is wrapped before the target listener sees it.
            return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuItemWrapper) this.handler).wrap(item));
      }
   }
}
