package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

final class SupportedValueChecker implements zbuo {
   static final zbuo INSTANCE = new SupportedValueChecker();

   private SupportedValueChecker() {
   }

   @Override
   public final boolean zba(int value) {
      boolean supported;
      // Only 0 and 1 are supported. Any other value, negatives included, returns false.
      if (value != 0 && value != 1) {
         supported = false;
      } else {
         supported = true;
      }

      return supported;
   }
}
