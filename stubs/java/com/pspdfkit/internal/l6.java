// Stand-in for the PDF SDK, which no registry serves; its device checks.
package com.pspdfkit.internal;

import android.app.ActivityManager;
import android.content.Context;

public final class l6 {
  private l6() {
  }

  /** Whether the device is a low-memory one. */
  public static boolean e(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return manager != null && manager.isLowRamDevice();
  }

  /** Whether the device's smallest screen width is at least the given number of dp. */
  public static boolean a(Context context, int minWidthDp) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= minWidthDp;
  }

  /** Whether pages show two at a time: always in double layout, in automatic layout when the screen is landscape. */
  public static boolean a(Context context, ld document, com.pspdfkit.configuration.PdfConfiguration configuration) {
    switch (configuration.getLayoutMode()) {
      case DOUBLE:
        return document.getPageCount() > 1;
      case AUTO:
        return document.getPageCount() > 1 && context.getResources().getConfiguration().orientation
            == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
      default:
        return false;
    }
  }
}
