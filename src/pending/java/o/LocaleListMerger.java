package o;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class LocaleListMerger {
    static getErrorCodeokhttp merge(getErrorCodeokhttp primary, getErrorCodeokhttp secondary) {
        // When primary is null or findIgnoreUnknownProperties() is true, secondary is never read.
        if (primary == null || primary.findIgnoreUnknownProperties()) {
            return getErrorCodeokhttp.ProtoBufTypeBuilder();
        }
        return mergeLocales(primary, secondary);
    }

    private static getErrorCodeokhttp mergeLocales(getErrorCodeokhttp primary, getErrorCodeokhttp secondary) {
        // Walks primary and then secondary as one index range. The set keeps the first occurrence
        // of each locale in that order. Example: [en, fr] + [fr, de] gives [en, fr, de].
        Set linkedHashSet = new LinkedHashSet();
        for (int i = 0; i < primary.native_onBookmarkMouseUpEvent() + secondary.native_onBookmarkMouseUpEvent(); i++) {
            Locale locale;
            if (i < primary.native_onBookmarkMouseUpEvent()) {
                locale = primary.findIgnoreUnknownProperties(i);
            } else {
                locale = secondary.findIgnoreUnknownProperties(i - primary.native_onBookmarkMouseUpEvent());
            }
            // Null entries are skipped.
            if (locale != null) {
                linkedHashSet.add(locale);
            }
        }
        return getErrorCodeokhttp.BuiltInFictitiousFunctionClassFactory((Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()]));
    }
}
