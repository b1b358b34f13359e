package o;

import java.util.Map;

/** A propagated context that carries only an origin and tags read from headers. */
public class TagContext implements PropagatedContext {
    public final String origin;
    public final Map<String, String> tags;

    public TagContext(String origin, Map<String, String> tags) {
        this.origin = origin;
        this.tags = tags;
    }
}
