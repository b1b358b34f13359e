package app;

import java.util.Map;

import o.Translations;

/** Resolves a nav screen's texts and icon paths against the nav type that shows them. */
public final class NavTextResolver {

    private NavTextResolver() {
    }

    /** The text for the key: the nav type's own key ("type.key") first, then the key itself. */
    @SuppressWarnings("unchecked")
    public static String localize(String key, String navType, Map<String, Object> i18n) {
        if (key == null) {
            return "";
        }
        Map<String, Object> texts = i18n;
        Translations translations = Translations.Companion.current();
        String scoped = navType + "." + key;
        String text = translations.translate(scoped, (Map<String, ? extends Object>) (Map) texts);
        return scoped.equals(text) ? translations.translate(key, (Map<String, ? extends Object>) (Map) texts) : text;
    }

    /** The icon's path under the nav type's folder; a path that is already a URL or absolute stays. */
    public static String resolveIconPath(String icon, String navType) {
        if (icon == null || icon.isEmpty() || icon.contains("://") || icon.startsWith("/")) {
            return icon;
        }
        return navType + "/" + icon;
    }
}
