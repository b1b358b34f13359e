// Stand-in for the PDF SDK, which no registry serves; its localized-string lookup for a view's text.
// The stand-in has no string overrides, so it answers the app's own string for the resource id.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;

public final class ye {
  private ye() {
  }

  public static String a(Context context, int resId, View view) {
    return context.getString(resId);
  }
}
