/*
 * Static helpers that report device facts (model, OS release, camera and fingerprint hardware,
 * orientation, screen width), convert dp to pixels, show or hide the soft keyboard and mark
 * windows as secure. The display metrics and density are captured once when the class loads.
 * Locale and language values are filled lazily into shared static fields on first use, and
 * clearCache empties them all. getDefaultLanguageCode and getLanguageCode both fill
 * defaultLanguageCode, so calling them in either order gives the same value.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import common.MainApplication;
import java.util.Locale;

/**
 * Static state is read from MainApplication.getInstance() when the class loads, so that instance must
 * be set before the first use of any member here, or class initialisation fails.
 */
public final class DeviceUtils {

    /**
     * Normalized language of the cached locale; filled lazily by getLanguageCode or
     * getDefaultLanguageCode and emptied by clearCache.
     */
    private static String defaultLanguageCode;
    private static MainApplication application = MainApplication.getInstance();
    /**
     * Taken once from the application resources at class load; dpToPx converts against these
     * metrics rather than any per-activity display.
     */
    private static DisplayMetrics displayMetrics = application.getApplicationContext().getResources().getDisplayMetrics();
    /**
     * Set to Locale.getDefault() by the first getter that needs it and kept until clearCache, so a
     * later change to the default locale is not seen before then.
     */
    private static Locale locale;
    /**
     * Copied once at class load; scaleByDensity multiplies by this copy, so at density 2.0 a value
     * of 10 becomes 20.
     */
    private static float density = displayMetrics.density;
    /**
     * Copied from defaultLanguageCode by getLanguageCode and returned by it on every later call.
     */
    private static String cachedLanguageCode;

    public static float dpToPx(float dp) {
        // With DIP units applyDimension multiplies by the metrics' density, so 16 dp at density
        // 3.0 gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + getDeviceModel();
    }

    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        // True only when the camera service lists at least one camera id and the package manager
        // also reports the camera feature.
        return getCameraCount(context) > 0 && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private static int getCameraCount(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        int count;
        try {
            // A CameraAccessException counts as no cameras, which makes hasCamera return false.
            count = manager.getCameraIdList().length;
        } catch (CameraAccessException e) {
            count = 0;
        }
        return count;
    }


    /**
     * Show the soft keyboard for the given {@link View}.
     *
     * @param context The relevant context.
     * @param view    The view requesting focus.
     */
    public static void showKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input method is already active for the view, the keyboard is requested at
            // once; otherwise the request goes through showKeyboardDelayed.
            if (imm.isActive(view)) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            } else {
                showKeyboardDelayed(context, view);
            }
        }
    }

    public static void showKeyboardDelayed(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The request is posted to the view and runs 500 ms later; a null context or view
            // makes the method do nothing.
            view.postDelayed(() -> {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }, 500L);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 put no restriction on the hide request, whether the keyboard was shown
            // explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Version check
     */
    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static String getAndroidVersionName() {
        int sdk = Build.VERSION.SDK_INT;
        // API levels 21 to 28 get a fixed two-part name; any other level, older or newer, falls
        // back to the release string the device reports.
        switch (sdk) {
            case Build.VERSION_CODES.LOLLIPOP:
                return "5.0";
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                return "5.1";
            case Build.VERSION_CODES.M:
                return "6.0";
            case Build.VERSION_CODES.N:
                return "7.0";
            case Build.VERSION_CODES.N_MR1:
                return "7.1";
            case Build.VERSION_CODES.O:
                return "8.0";
            case Build.VERSION_CODES.O_MR1:
                return "8.1";
            case Build.VERSION_CODES.P:
                return "9.0";
            default:
                return Build.VERSION.RELEASE;
        }
    }

    /**
     * Security
     */
    public static boolean hasFingerprintHardware(Context context) throws SecurityException {
        // FingerprintManager is only looked up from API 23 (M); on older releases, or when the
        // service is absent, the result is false.
        if (isAtLeastM()) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        }

        return false;
    }

    private static String normalizeLanguageCode(String language) {
        // Lowercasing before the match means "IW" still maps to "he"; intern returns the canonical
        // pooled instance of the string.
        language = language.toLowerCase().intern();
        switch (language) {
            case "in":
                // Android uses obsolete Java language codes
                language = "id";
                break;
            case "iw":
                // Android uses obsolete Java language codes
                language = "he";
                break;
            case "ji":
                // Android uses obsolete Java language codes
                language = "yi";
                break;
        }

        return language;
    }

    public static Locale getLocale() {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    public static String getLanguageCode() {
        // Both caches are filled on the first call from the same locale, so a locale of "iw"
        // yields "he" on this and every later call until clearCache.
        if (DeviceUtils.cachedLanguageCode == null) {
            if (DeviceUtils.defaultLanguageCode == null) {
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                DeviceUtils.defaultLanguageCode = normalizeLanguageCode(locale.getLanguage());
            }
            DeviceUtils.cachedLanguageCode = DeviceUtils.defaultLanguageCode;
        }
        return DeviceUtils.cachedLanguageCode;
    }

    public static String getDefaultLanguageCode() {
        if (DeviceUtils.defaultLanguageCode == null) {
            if (locale == null) {
                locale = Locale.getDefault();
            }
            defaultLanguageCode = normalizeLanguageCode(locale.getLanguage());
        }
        return DeviceUtils.defaultLanguageCode;
    }

    /**
     * Emptying all three makes the next getter call reread Locale.getDefault() and so pick up a
     * changed default locale.
     */
    public static void clearCache() {
        defaultLanguageCode = null;
        locale = null;
        DeviceUtils.cachedLanguageCode = null;
    }

    public static float scaleByDensity(float dimen) {
        return dimen * density;
    }

    public static int getScreenWidth(Activity activity) {
        // Queries the activity's default display afresh on each call, unlike the class-load
        // metrics used by dpToPx.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static Boolean isLandscape() {
        // Reads the application's current configuration each time, so it follows rotation.
        return Configuration.ORIENTATION_LANDSCAPE == application.getResources().getConfiguration().orientation;
    }

    public static void setSecureWindow(Activity mActivity) {
        if (mActivity != null) {
            // Passing FLAG_SECURE as both the flags and the mask sets only that bit and leaves the
            // other window flags unchanged.
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    public static void hideKeyboardFromFocus(Activity activity) {
        // Does nothing when no view holds focus, since there is then no window token to hide the
        // keyboard from.
        if (activity != null && activity.getCurrentFocus() != null) {
            View view = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getLanguage() {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Unlike getLanguageCode, returns the raw locale language without mapping old codes such
        // as "in" to "id".
        return locale.getLanguage();
    }

    public static String getPlatformName() {
        return "android";
    }

}
