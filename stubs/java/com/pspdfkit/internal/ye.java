// Stand-in for the PDF SDK's localization helper, which no registry serves; its resource look-ups: a
// localized string (for a view of the given context) and a
// drawable by id.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ye {
  private ye() {
  }

  /** The string of a resource id (the view it is for is not used here). */
  public static String a(Context context, int resId, Object view) {
    return context.getString(resId);
  }

  /** The drawable of a resource id. */
  public static Drawable a(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
