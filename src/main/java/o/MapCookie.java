package o;

import java.util.Map;

/** A context of baggage only. */
public final class MapCookie extends ParsedCookie {
    public MapCookie(String origin, Map<String, String> extra) {
        super(origin, extra);
    }
}
