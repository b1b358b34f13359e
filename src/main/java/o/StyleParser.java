/*
 * Splits a style string at semicolons, then each declaration at its first colon, keeping trimmed
 * name and value pairs in their written order.
 */
package o;

import java.util.ArrayList;
import java.util.List;

/** Parses an inline CSS style ("width: 100px; height: 50%") into its properties. */
public class StyleParser {
    public Iterable<StyleProperty> parse(String style) {
        List<StyleProperty> properties = new ArrayList<>();
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            // Only the first colon splits, so "background: url(a:b)" keeps "url(a:b)" whole; a
            // declaration starting with a colon has no name and is dropped.
            if (colon > 0) {
                String name = declaration.substring(0, colon).trim();
                String value = declaration.substring(colon + 1).trim();
                // A blank side after trimming, as in "width: ;", drops the declaration.
                if (!name.isEmpty() && !value.isEmpty()) {
                    properties.add(new StyleProperty(name, value));
                }
            }
        }
        return properties;
    }
}
