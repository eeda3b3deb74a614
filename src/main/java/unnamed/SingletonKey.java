/*
 * Stateless key type whose instances all equal one another and share hash 0, so any SingletonKey
 * acts as one and the same map key. Loading the class also calls IntConstants.create for 0, 1 and
 * 2.
 */
package unnamed;

public final class SingletonKey {
   public static final SingletonKey INSTANCE = new SingletonKey();

   static {
      IntConstants.create(0);
      IntConstants.create(1);
      IntConstants.create(2);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The false result is reached only when other is not a SingletonKey, which includes null.
      if(this != other) {
         if(other instanceof SingletonKey) {
            result = true;
         } else {
            result = false;
         }

         if(!result) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      return 0;
   }
}
