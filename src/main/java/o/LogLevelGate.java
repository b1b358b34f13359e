/*
 * A static level gate for tagged log calls. A single shared minimum level, DEBUG by default,
 * decides whether a level passes. Every query and message method first shortens the tag on older
 * platforms and then runs the same check. Because setLevel and resetLevel change that threshold
 * for every caller at once, a change made anywhere affects all later checks.
 */
package o;

import android.os.Build;
import android.util.Log;

// The message methods only evaluate the level check; nothing is written to the log.
public final class LogLevelGate {
    /**
     * Android level constants rise with severity, so a lower minLevel admits more levels.
     */
    private static int minLevel = Log.DEBUG;

    private static boolean isLoggable(String tag, int level) {
        // Either test is enough. A level at or above minLevel passes without consulting the
        // platform: with minLevel DEBUG, WARN passes at once. Below minLevel, the platform's
        // per-tag setting decides.
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    public static void setLevel(int level) {
        minLevel = level;
    }

    public static void resetLevel() {
        minLevel = Log.DEBUG;
    }

    public static boolean isDebugLoggable(String tag) {
        return isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static boolean isInfoLoggable(String tag) {
        return isLoggable(truncateTag(tag), Log.INFO);
    }

    public static void d(String tag, String message) {
        isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static void d(String tag, String message, Throwable throwable) {
        isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static void i(String tag, String message) {
        isLoggable(truncateTag(tag), Log.INFO);
    }

    public static void w(String tag, String message) {
        isLoggable(truncateTag(tag), Log.WARN);
    }

    public static void w(String tag, String message, Throwable throwable) {
        isLoggable(truncateTag(tag), Log.WARN);
    }

    public static void e(String tag, String message) {
        isLoggable(truncateTag(tag), Log.ERROR);
    }

    public static void e(String tag, String message, Throwable throwable) {
        isLoggable(truncateTag(tag), Log.ERROR);
    }

    private static String truncateTag(String tag) {
        // Up to API 25, Log.isLoggable rejects tags longer than 23 characters, so those tags are
        // cut to their first 23. Newer versions keep the whole tag.
        return (Build.VERSION.SDK_INT > 25 || 23 >= tag.length()) ? tag : tag.substring(0, 23);
    }
}
