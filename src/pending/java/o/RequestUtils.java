/*
 * Helpers for image requests: a shared default-parameters object, choosing which drawable to show,
 * and deciding whether a size other than the exact requested one is acceptable.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.size.Precision;

import kotlin.NoWhenBranchMatchedException;

public final class RequestUtils {
   private static final DefaultParameters DEFAULTS = new DefaultParameters(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

   public static final DefaultParameters getDefaults() {
      return DEFAULTS;
   }

   /**
    * An explicit drawable wins. Otherwise a nonzero resource id is loaded through request.context,
    * and the fallback is used only when no id is given at all. An id of 0 yields null even if a
    * fallback exists.
    */
   public static final Drawable resolveDrawable(RequestContext request, Drawable drawable, Integer drawableRes, Drawable fallback) {
      Drawable resolved;
      resolve: {
         if (drawable == null) {
            if (drawableRes != null) {
               if (drawableRes.intValue() == 0) {
                  drawable = null;
                  break resolve;
               } else {
                  resolved = ContextsKt.getDrawable(request.context, drawableRes.intValue());
               }
            } else {
               resolved = fallback;
            }
         } else {
            resolved = drawable;
         }

         drawable = resolved;
      }

      return drawable;
   }

   /**
    * AUTOMATIC allows an inexact size in two cases. One is no placeholder with a fixed Size
    * resolver. The other is a target whose view is an ImageView and the very view the
    * ViewSizeResolver measures. && binds tighter than ||, which is what splits the condition into
    * these two.
    */
   public static final boolean allowInexactSize(RequestContext request) {
      Precision precision = request.precision;
      switch (precision) {
      case EXACT:
         return false;
      case INEXACT:
         return true;
      case AUTOMATIC:
         if (request.parameters.placeholder == null && request.sizeResolver instanceof Size
               || request.target instanceof Target
               && request.sizeResolver instanceof ViewSizeResolver
               && ((Target) request.target).getView() instanceof ImageView
               && ((Target) request.target).getView() == ((ViewSizeResolver) request.sizeResolver).getView()) {
            return true;
         }

         return false;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }
}
