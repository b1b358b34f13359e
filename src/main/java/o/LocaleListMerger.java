/*
 * Combines two locale lists into one, with all of primary's locales before secondary's, nulls
 * dropped and duplicates kept only at their first position. A null or empty primary yields the
 * empty list.
 */
package o;

import androidx.core.os.LocaleListCompat;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class LocaleListMerger {
    static LocaleListCompat merge(LocaleListCompat primary, LocaleListCompat secondary) {
        // When primary is null or isEmpty() is true, secondary is never read.
        if (primary == null || primary.isEmpty()) {
            return LocaleListCompat.getEmptyLocaleList();
        }
        return mergeLocales(primary, secondary);
    }

    private static LocaleListCompat mergeLocales(LocaleListCompat primary, LocaleListCompat secondary) {
        Set linkedHashSet = new LinkedHashSet();
        // Indices below primary.size() read primary and the rest read secondary shifted down; with
        // sizes 2 and 3, i runs 0 to 4 and i = 3 reads secondary.get(1).
        for (int i = 0; i < primary.size() + secondary.size(); i++) {
            Locale locale;
            if (i < primary.size()) {
                locale = primary.get(i);
            } else {
                locale = secondary.get(i - primary.size());
            }
            if (locale != null) {
                linkedHashSet.add(locale);
            }
        }
        return LocaleListCompat.create((Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()]));
    }
}
