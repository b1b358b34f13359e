/*
 * Locale list that works across platform levels: from API 24 it wraps a platform LocaleList
 * through LocaleListApi24, below that it keeps a plain array through LocaleListApi21. Factories
 * build the delegate, and get, size, isEmpty, toLanguageTags, equals, hashCode and toString all
 * forward to it. Comma-separated tags are parsed with Locale.forLanguageTag from API 21, else with
 * parseLocale.
 */
package o;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class CompatLocaleList {
    private static final CompatLocaleList EMPTY;
    private final LocaleListDelegate delegate;

    static class PlatformLocales {
        static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        static LocaleList newLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }

    static class LegacyLocaleHelper {
        private static final Locale[] EMPTY_LOCALES = {new Locale("", ""), new Locale("", "")};

        static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }

        /**
         * Locales of different languages never match; with no script on the first, a country on
         * the first must equal the second's, so "en" matches "en-GB" but "en-US" does not.
         */
        static boolean matches(Locale locale, Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            // Either locale being one of the EMPTY_LOCALES entries rules out a match once the two
            // are known to be unequal.
            if (isEmptyLocale(locale) || isEmptyLocale(locale2)) {
                return false;
            }
            String script = LocaleScripts.getScript(locale);
            // The script comes from LocaleScripts; only the first locale's emptiness decides which
            // branch applies.
            if (script.isEmpty()) {
                String country = locale.getCountry();
                if (country.isEmpty() || country.equals(locale2.getCountry())) {
                    return true;
                }
                return false;
            } else if (script.equals(LocaleScripts.getScript(locale2))) {
                return true;
            } else {
                return false;
            }
        }

        private static boolean isEmptyLocale(Locale locale) {
            for (Locale candidate : EMPTY_LOCALES) {
                if (candidate.equals(locale)) {
                    return true;
                }
            }
            return false;
        }
    }

    private CompatLocaleList(LocaleListDelegate localeListDelegate) {
        this.delegate = localeListDelegate;
    }

    public static CompatLocaleList wrap(LocaleList localeList) {
        return new CompatLocaleList(new LocaleListApi24(localeList));
    }

    public static CompatLocaleList forLocales(Locale... localeArr) {
        // The platform list type exists only from API 24, so older levels fall back to the
        // array-backed delegate.
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(PlatformLocales.newLocaleList(localeArr));
        }
        return new CompatLocaleList(new LocaleListApi21(localeArr));
    }

    public final Locale get(int i) {
        return this.delegate.get(i);
    }

    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public final int size() {
        return this.delegate.size();
    }

    public final String toLanguageTags() {
        return this.delegate.toLanguageTags();
    }

    public static CompatLocaleList getEmpty() {
        return EMPTY;
    }

    public static CompatLocaleList forLanguageTags(String str) {
        Locale locale;
        // Null and empty input share the single EMPTY instance instead of building a new list.
        if (str == null || str.isEmpty()) {
            return getEmpty();
        }
        // The -1 limit keeps trailing empty entries, so the array has one slot per comma-separated
        // piece; "en-US,fr" gives two locales.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            if (Build.VERSION.SDK_INT >= 21) {
                locale = LegacyLocaleHelper.forLanguageTag(split[i]);
            } else {
                locale = parseLocale(split[i]);
            }
            localeArr[i] = locale;
        }
        return forLocales(localeArr);
    }

    /**
     * Hyphen takes precedence over underscore; up to three parts become language, country and
     * variant, so "en-US" gives Locale("en","US") and extra parts are ignored.
     */
    static Locale parseLocale(String str) {
        if (str.contains("-")) {
            String[] split = str.split("-", -1);
            if (split.length > 2) {
                return new Locale(split[0], split[1], split[2]);
            }
            if (split.length > 1) {
                return new Locale(split[0], split[1]);
            }
            if (split.length == 1) {
                return new Locale(split[0]);
            }
        } else if (!str.contains("_")) {
            return new Locale(str);
        } else {
            String[] split2 = str.split("_", -1);
            if (split2.length > 2) {
                return new Locale(split2[0], split2[1], split2[2]);
            }
            if (split2.length > 1) {
                return new Locale(split2[0], split2[1]);
            }
            if (split2.length == 1) {
                return new Locale(split2[0]);
            }
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + str + "]");
    }

    @Override
    public final boolean equals(Object obj) {
        // Two lists are equal only when both are CompatLocaleList and their delegates are equal.
        return (obj instanceof CompatLocaleList) && this.delegate.equals(((CompatLocaleList) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    static {
        // Built once in the static initializer from zero locales, using the same level-dependent
        // delegate as forLocales.
        EMPTY = forLocales(new Locale[0]);
    }
}
