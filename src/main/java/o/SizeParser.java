/*
 * Builds an image size from HTML node attributes, preferring width and height from the inline
 * style and falling back to the plain width and height attributes for whichever is still missing.
 * Each value is split into a number and an optional unit, and null is returned when neither
 * dimension parses.
 */
package o;

import android.text.TextUtils;
import io.noties.markwon.image.ImageSize;

import java.util.Iterator;
import java.util.Map;

public final class SizeParser implements SizeAttributes.Parser {
    private final StyleParser styleParser;

    public SizeParser(StyleParser parser) {
        this.styleParser = parser;
    }

    @Override // o.SizeAttributes.Parser
    public final ImageSize parse(Map<String, String> nodeAttributes) {
        String style = nodeAttributes.get("style");
        ImageSize.Dimension dimensionWidth = null;
        ImageSize.Dimension height = null;
        if (!TextUtils.isEmpty(style)) {
            Iterator<StyleProperty> it = this.styleParser.parse(style).iterator();
            while (it.hasNext()) {
                StyleProperty item = it.next();
                if ("width".equals(item.name)) {
                    dimensionWidth = parseDimension(item.value);
                } else if ("height".equals(item.name)) {
                    height = parseDimension(item.value);
                }
                // Stops as soon as both are set, so in "width:1px;height:2px;width:3px" the later
                // 3px width is never seen.
                if (dimensionWidth != null && height != null) {
                    break;
                }
            }
        }
        if (dimensionWidth != null && height != null) {
            return new ImageSize(dimensionWidth, height);
        }
        if (dimensionWidth == null) {
            dimensionWidth = parseDimension(nodeAttributes.get("width"));
        }
        if (height == null) {
            height = parseDimension(nodeAttributes.get("height"));
        }
        if (dimensionWidth == null && height == null) {
            return null;
        }
        // A single known dimension still yields a size whose other side is null.
        return new ImageSize(dimensionWidth, height);
    }

    private static ImageSize.Dimension parseDimension(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Scans backwards for the last digit, which ends the number; the rest is the unit.
        // "12.5px" gives 12.5 and "px", "100" gives 100 with a null unit, and text with no digit
        // gives null.
        int stop = value.length();
        for (int start = stop - 1; start >= 0; start--) {
            if (Character.isDigit(value.charAt(start))) {
                try {
                    float size = Float.parseFloat(value.substring(0, start + 1));
                    String unit = start == stop + -1 ? null : value.substring(start + 1, stop);
                    return new ImageSize.Dimension(size, unit);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
