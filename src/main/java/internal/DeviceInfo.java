/*
 * Gives static device and system strings read from Build and the default Locale; the device name
 * reuses the model string.
 */
package internal;

import android.os.Build;

import java.util.Locale;

/** The device and system values sent with activation requests. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceName() {
        return getDeviceModel();
    }

    public static String getOs() {
        return "android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemLocale() {
        // Gives a BCP 47 tag such as en-US, where getSystemLanguage gives only en.
        return Locale.getDefault().toLanguageTag();
    }
}
