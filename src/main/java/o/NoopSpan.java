/*
 * A Span that records nothing: setters discard their input and return this span so chained calls
 * still work.
 */
package o;

import java.util.Map;

/** No-op {@link Span} */
final class NoopSpan implements Span {
  NoopSpan() {
  }

  @Override public BaseSpan setAttributes(Map attributes) {
    return this;
  }

  @Override public BaseSpan setAttribute(String key, String value) {
    return this;
  }

  @Override public BaseSpan setAttribute(String key, Number value) {
    return this;
  }

  @Override public void end() {
  }

  @Override public SpanContext context() {
    // Every no-op span shares one context instance.
    return NoopSpanContext.INSTANCE;
  }

  @Override public final String toString() {
    return "NoopSpan";
  }
}
