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
}
