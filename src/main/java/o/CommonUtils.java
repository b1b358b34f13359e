/*
 * Converts a Locale to a hyphen-joined language tag and reads the app's version code as text. Both
 * are static helpers; the shared logger is used only when the package lookup fails.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

public final class CommonUtils {
    private static final GmsLogger logger = new GmsLogger("CommonUtils", "");

    public static String localeToString(Locale locale) {
        // On Lollipop and later the platform's toLanguageTag is used. Older versions build
        // language, then country, then variant, adding each with a hyphen only when it is
        // non-empty, so language "en" with country "US" and no variant gives "en-US".
        if (PlatformVersion.isAtLeastLollipop()) {
            return locale.toLanguageTag();
        }
        java.lang.StringBuilder result = new java.lang.StringBuilder(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getCountry())) {
            result.append("-");
            result.append(locale.getCountry());
        }

        if (!TextUtils.isEmpty(locale.getVariant())) {
            result.append("-");
            result.append(locale.getVariant());
        }
        return result.toString();
    }

    public static String getAppVersionCode(Context context) {
        // Stays empty when the package lookup throws NameNotFoundException, so callers get an
        // empty string after the error is logged.
        String str = "";
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logger.e("CommonUtils", "Exception thrown when trying to get app version ".concat(e.toString()));
        }
        return str;
    }
}
