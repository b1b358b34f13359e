package o;

import android.os.Build;
import android.os.LocaleList;

public final class LocaleCompat {
    public static LocaleListWrapper getPrimaryLocale(android.content.res.Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListWrapper.wrap(Api24Impl.getLocales(configuration));
        }
        return LocaleListWrapper.create(configuration.locale);
    }

    static class Api24Impl {
        static LocaleList getLocales(android.content.res.Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
