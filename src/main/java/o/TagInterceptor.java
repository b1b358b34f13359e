package o;

/** Intercepts one tag set on a trace span; interceptTag answers whether the tag was consumed. */
public abstract class TagInterceptor {
    private String tag;

    /** The tag this interceptor handles. */
    public final String getTag() {
        return tag;
    }

    protected final void setTag(String tag) {
        this.tag = tag;
    }

    public abstract boolean interceptTag(TraceSpan span, String tag, Object value);
}
