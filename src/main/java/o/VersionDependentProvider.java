/*
 * Picks one SdkCompat at class load, Api24Companion on API level 24 and newer, LegacyCompanion
 * otherwise; getInstance always returns that single shared object.
 */
package o;

import android.os.Build;

public final class VersionDependentProvider {

   private static final SdkCompat instance;


   public static final SdkCompat getInstance() {
      return instance;
   }

   static {
      // API 24 and newer get their own implementation
      SdkCompat companion;
      if(Build.VERSION.SDK_INT >= 24) {
         companion = new Api24Companion();
      } else {
         companion = new LegacyCompanion();
      }

      instance = (SdkCompat)companion;
   }
}
