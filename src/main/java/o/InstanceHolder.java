/*
 * Keeps one process-wide SharedInstance, built lazily as a UIntSerializer from the first caller's
 * task; tasks passed on later calls are ignored.
 */
package o;

public class InstanceHolder {
   private static SharedInstance instance;

   private InstanceHolder() {
   }

   // Lazily creates the shared instance on first use.
   public static SharedInstance getInstance(SharedInstanceTask task) {
      SharedInstance cloneable;
      synchronized (InstanceHolder.class) {
         if (instance == null) {
            instance = new UIntSerializer(task);
         }
         cloneable = instance;
      }
      return cloneable;
   }
}
