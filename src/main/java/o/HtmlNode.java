package o;

import java.util.Map;

/** An element of parsed HTML: its tag name and attributes. */
public interface HtmlNode {
    String tagName();

    Map<String, ?> attributes();
}
