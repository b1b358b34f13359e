/*
 * Returns the configuration's locales as a LocaleListCompat, wrapping the platform list on API 24
 * and later and a one-entry list from the legacy locale field before that.
 */
package o;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class LocaleCompat {
    public static LocaleListCompat getPrimaryLocale(android.content.res.Configuration configuration) {
        // Configuration.getLocales only exists from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
        }
        return LocaleListCompat.create(configuration.locale);
    }

    static class Api24Impl {
        static LocaleList getLocales(android.content.res.Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
