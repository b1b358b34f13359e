/*
 * A singleton zbuj whose zba accepts only the values 0, 1 and 2 and rejects every other integer,
 * so for example zba(3) is false.
 */
package common;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ValidRangeChecker implements zbuj {
   static final zbuj INSTANCE = new ValidRangeChecker();

   private ValidRangeChecker() {
   }

   @Override
   public final boolean zba(int value) {
      boolean result;
      if (value == 0 || value == 1 || value == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
