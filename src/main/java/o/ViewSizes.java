/*
 * Abstract holder of a minimum, maximum and preferred Size; of returns a ViewSizesValue built from
 * three sizes, and the package-private constructor keeps subclasses in package o.
 */
package o;

import android.util.Size;

public abstract class ViewSizes {
   ViewSizes() {
   }

   public abstract Size getMinSize();

   public abstract Size getMaxSize();

   public abstract Size getPreferredSize();

   public static ViewSizes of(Size first, Size second, Size third) {
      return new ViewSizesValue(first, second, third);
   }
}
