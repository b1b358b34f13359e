package o;

import java.util.Map;

/** The header entries a context is read from. */
public interface CookieEntries extends Iterable<Map.Entry<String, String>> {
}
