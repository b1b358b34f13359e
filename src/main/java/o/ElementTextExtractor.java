package o;

public final class ElementTextExtractor {
    // Text that stands in for elements without text content, or null.
    public static String textOf(HtmlNode element) {
        String tagName = element.tagName();
        String str = null;
        if ("br".equals(tagName)) {
            str = "\n";
        } else if ("img".equals(tagName)) {
            str = (String) element.attributes().get("alt");
            if (str == null || str.length() == 0) {
                // An img with no alt or an empty one yields U+FFFC, an iframe a no-break space,
                // other tags null.
                str = "\ufffc";
            }
        } else if ("iframe".equals(tagName)) {
            str = "\u00a0";
        }
        return str;
    }
}
