// Stand-in for the PDF SDK, which no registry serves; its unit helper: density-independent pixels to
// pixels.
package com.pspdfkit.internal;

import android.content.Context;
import android.util.TypedValue;

public final class qq {
  private qq() {
  }

  public static int a(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
