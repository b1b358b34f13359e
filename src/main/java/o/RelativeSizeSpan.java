package o;

/** A span that scales text relative to its size; the base of WebViewEventConsumer. */
public class RelativeSizeSpan {
}
