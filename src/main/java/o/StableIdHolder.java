/*
 * Fetches a stable id once at class initialisation; every getter call returns that same value.
 */
package o;

public final class StableIdHolder {
   private static final long stableId;

   static {
      StableIds.Factory factory = StableIds.FACTORY;
      stableId = StableIds.Factory.newStableId();
   }

   public static final long getStableId() {
      return stableId;
   }
}
