/*
 * A single id-tagged adapter that plays several callback roles for GeckoView results and transport
 * registration: exception mapper, value mapper, consumer and result handler. The byte id fixed at
 * construction picks which static helper each callback forwards to, so an instance acts only in
 * the role its id was chosen for. The static throw helpers build a message and always throw, never
 * returning normally.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.TranslationsController;
import org.mozilla.geckoview.WebExtension;
import org.mozilla.geckoview.WebExtensionController;
import org.mozilla.geckoview.WebPushController;

public final class ValueDispatcher implements GeckoResult.OnValueMapper, GeckoResult.OnExceptionMapper, ComponentProvider, GeckoResult.Consumer {
   /**
    * Selects the branch in every switch below; an id not listed in a switch falls to that switch's
    * default branch, so an unexpected id is routed there rather than rejected.
    */
   public final byte id;

   public ValueDispatcher(byte id) {
      this.id = id;
   }

   public static void throwCheckedError() throws CheckedError {
      throw new CheckedError();
   }

   public static void throwIntegerValueError(int capacity, long value, Object suffix) throws IntegerValueException {
      // capacity only presizes the builder; the message is "Integer value " then value then
      // suffix, e.g. value 300 with suffix " too large" gives "Integer value 300 too large".
      String message = (new StringBuilder(capacity)).append("Integer value ").append(value).append(suffix).toString();
      throw new IntegerValueException(message);
   }

   public static void throwIllegalArgument(Object value, String prefix, Object suffix) {
      // The message is prefix, value and suffix joined with no separators.
      StringBuilder builder = new StringBuilder(prefix);
      throw new IllegalArgumentException(builder.append(value).append(suffix).toString());
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   public static void throwRuntime(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }

   public static void throwMessageError(String message) throws MessageException {
      throw new MessageException(message);
   }

   @Override
   public Throwable onException(Throwable exception) {
      // Ids 1, 3, 5 and 11 have their own mappers; every other id, including 0 or 7, sends the
      // exception through fromQueryException.
      switch (this.id) {
         case 1:
            exception = TranslationsController.SessionTranslation.d(exception);
            return exception;
         case 3:
            exception = TranslationsController.SessionTranslation.a(exception);
            return exception;
         case 5:
            exception = TranslationsController.SessionTranslation.c(exception);
            return exception;
         case 11:
            exception = WebExtension.Download.a(exception);
            return exception;
         default:
            exception = WebExtension.InstallException.fromQueryException(exception);
            return exception;
      }
   }

   @Override
   public Object onValue(Object value) throws Exception {
      // Each case casts the value to the type its helper expects, so a value of another type
      // raises ClassCastException here; the default branch, taken for any unlisted id, expects a
      // DownloadInitData.
      switch (this.id) {
         case 0:
            return TranslationsController.SessionTranslation.f((Void)value);
         case 2:
            return TranslationsController.SessionTranslation.h((Void)value);
         case 4:
            return TranslationsController.SessionTranslation.e((Boolean)value);
         case 12:
            return WebExtensionController.p((WebExtension.PermissionPromptResponse)value);
         case 13:
            return WebExtensionController.h((AllowOrDeny)value);
         case 14:
            return WebExtensionController.l((AllowOrDeny)value);
         case 15:
            return WebExtensionController.m((AllowOrDeny)value);
         case 16:
            return WebExtensionController.k((AllowOrDeny)value);
         case 17:
            return WebExtensionController.n((WebExtension.BrowsingDataDelegate.Settings)value);
         default:
            return WebExtensionController.d((WebExtension.DownloadInitData)value);
      }
   }

   @Override
   public void accept(Object value) {
      // The id is not consulted: any instance used as a consumer hands the value, which must be a
      // Throwable, to WebPushController.a.
      WebPushController.a((Throwable)value);
   }

   @Override
   public Object create(ResultValue value) {
      // Ids 7 and 8 have their own helpers; all other ids use TransportRegistrar.a.
      switch(this.id) {
      case 7:
         return TransportRegistrar.c(value);
      case 8:
         return TransportRegistrar.b(value);
      default:
         return TransportRegistrar.a(value);
      }
   }
}
