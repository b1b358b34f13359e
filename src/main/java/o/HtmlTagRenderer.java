package o;

/** Finds the handler for a tag name. */
public interface HtmlTagRenderer {
    SpanTagHandler tagHandler(String tagName);
}
