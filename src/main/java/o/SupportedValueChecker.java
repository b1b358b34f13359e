/*
 * Singleton zbuj check that accepts only 0 and 1: zba returns true for either and false for any
 * other int, such as 2 or -1.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class SupportedValueChecker implements zbuj {
   static final zbuj INSTANCE = new SupportedValueChecker();

   private SupportedValueChecker() {
   }

   @Override
   public final boolean zba(int value) {
      boolean supported;
      if (value != 0 && value != 1) {
         supported = false;
      } else {
         supported = true;
      }

      return supported;
   }
}
