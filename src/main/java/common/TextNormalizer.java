package common;

import java.text.Normalizer;

/**
 * Makes texts comparable for search: accents and other combining marks are dropped, so "café"
 * matches "cafe".
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }
}
