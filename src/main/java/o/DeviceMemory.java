package o;

import android.app.ActivityManager;
import android.os.Build;

/**
 * Utility methods for device memory stuff
 */
public final class DeviceMemory {

  /**
   * Returns lowRamDevice
   * Requires API 19
   * Returns false if SDK is older than 19
   */
  public static boolean isLowRamDevice(ActivityManager activityManager) {
    int sdk = Build.VERSION.SDK_INT;
    // isLowRamDevice exists only from API 19; older devices are reported as not low-RAM.
    if (sdk >= 19) {
      return activityManager.isLowRamDevice();
    }

    return false;
  }
}
