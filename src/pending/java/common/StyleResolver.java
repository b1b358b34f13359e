/*
 * Builds a text style from an optional base plus styles looked up by reference name, merged in
 * array order.
 */
package common;

import java.util.Map;

final class StyleResolver {
    public static TextStyle resolve(TextStyle defaultValue, String[] refs, Map<String, TextStyle> resources) {
        if (defaultValue == null) {
            if (refs == null) {
                return null;
            }
            if (refs.length == 1) {
                // Returns the stored style itself, not a copy; a missing key gives null.
                return resources.get(refs[0]);
            }
            // An empty refs array with no base falls through and returns null.
            if (refs.length > 1) {
                defaultValue = new TextStyle();
                for (String str : refs) {
                    defaultValue.inherit(resources.get(str));
                }
            }
        } else if (refs != null && refs.length == 1) {
            // Modifies the caller's base style in place and relies on inherit returning it.
            return defaultValue.inherit(resources.get(refs[0]));
        } else if (refs != null && refs.length > 1) {
            for (String str2 : refs) {
                defaultValue.inherit(resources.get(str2));
            }
        }
        return defaultValue;
    }
}
