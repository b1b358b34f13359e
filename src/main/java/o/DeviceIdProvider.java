package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import common.AppHolder;

/**
 * Builds a device id from the Android id, or from the serial number when the Android id is the
 * known shared value, or else from an installation id kept in the preferences.
 */
public final class DeviceIdProvider {

    /**
     * The prefix tells which source the id came from: "A-" for the Android id, "S-" for the serial
     * number, "I-" for the stored installation id.
     */
    public static String getDeviceId() {
        Context context = AppHolder.getContext();
        String serial = Build.SERIAL;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId.equals("9774d56d682e549c")) {
            if (serial != null) {
                return "S-" + serial;
            } else {
                return "I-" + getOrCreateInstallationId(context);
            }
        } else {
            return "A-" + androidId;
        }
    }

    private static String getOrCreateInstallationId(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("boot", Context.MODE_PRIVATE);
        final String rebootDeviceId = "installation_id";
        // Created once and then reused, so the "I-" id stays the same until the app's preferences
        // are cleared; a missing or empty value makes a new random UUID.
        String installationId = prefs.getString(rebootDeviceId, null);
        if (!TextUtils.isEmpty(installationId)) {
            return installationId;
        } else {
            String uuid = UUID.randomUUID().toString();
            prefs.edit().putString(rebootDeviceId, uuid).apply();
            return uuid;
        }
    }
}
