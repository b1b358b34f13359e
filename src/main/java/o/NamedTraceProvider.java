package o;

/**
 * A trace provider keyed by a tag name (by default "service"); setTag says whether the tag's value
 * is also written on the span.
 */
public final class NamedTraceProvider extends TraceProvider {
    public final String tagName;
    public final boolean setTag;

    public NamedTraceProvider() {
        this("service", true);
    }

    public NamedTraceProvider(String tagName, boolean setTag) {
        this.tagName = tagName;
        this.setTag = setTag;
    }
}
