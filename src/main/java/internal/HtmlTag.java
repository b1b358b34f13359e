package internal;

/** An HTML tag met in markdown. */
public interface HtmlTag {
}
