/*
 * Privileged action that obtains a sun.misc.Unsafe instance. Ids 0 and 1 run the same scan of
 * Unsafe's declared fields, making each accessible and returning the first field value that is an
 * Unsafe; the shared INSTANCE uses id 2, which delegates to UnsafeFallback.load. As a
 * PrivilegedExceptionAction it can be handed to AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
   public static final UnsafeLookupAction INSTANCE = new UnsafeLookupAction((byte)2);
   public final byte id;

   public UnsafeLookupAction(byte id) {
      this.id = id;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      byte kind = this.id;
      int index = 0;
      Unsafe unsafe = null;
      int count;
      Field[] fields;
      switch(kind) {
      case 0:
         fields = Unsafe.class.getDeclaredFields();
         count = fields.length;

         for(; index < count; ++index) {
            Field field = fields[index];
            field.setAccessible(true);
            Class type = Unsafe.class;
            // Reading with a null receiver works only for static fields; Field.get throws
            // NullPointerException for an instance field.
            Object value = field.get(null);
            if(type.isInstance(value)) {
               unsafe = Unsafe.class.cast(value);
               break;
            }
         }
         // Null is returned when no declared field holds an Unsafe.
         return unsafe;
      case 1:
         fields = Unsafe.class.getDeclaredFields();
         count = fields.length;

         for(; index < count; ++index) {
            Field field = fields[index];
            field.setAccessible(true);
            Class type = Unsafe.class;
            Object value = field.get(null);
            if(type.isInstance(value)) {
               unsafe = Unsafe.class.cast(value);
               break;
            }
         }
         return unsafe;
      default:
         return UnsafeFallback.load();
      }
   }
}
