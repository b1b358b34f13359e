package o;

import java.util.Map;

/** A context read from headers, with its extra baggage. */
public class ParsedCookie {
    public final String origin;
    public final Map<String, String> extra;

    public ParsedCookie(String origin, Map<String, String> extra) {
        this.origin = origin;
        this.extra = extra;
    }
}
