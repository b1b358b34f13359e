/*
 * Subclass of RelativeSizeSpan that declares no members of its own.
 */
package o;

public class WebViewEventConsumer extends RelativeSizeSpan {
}
