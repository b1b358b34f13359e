package o;

public final class ManualDropHandler extends TagInterceptor {
  public ManualDropHandler() {
    // Only the manual.drop tag reaches interceptTag.
    setTag("manual.drop");
  }
  
  @Override
  public final boolean interceptTag(TraceSpan span, String tag, Object value) {
    // A true value, as Boolean or as text, sets the span's priority to -1.
    if (value instanceof Boolean && ((Boolean)value).booleanValue()) {
      span.setPriority(-1);
    } else if (value instanceof String && Boolean.parseBoolean((String)value)) {
      span.setPriority(-1);
    } 
    // Always false, even when the priority was changed.
    return false;
  }
}
