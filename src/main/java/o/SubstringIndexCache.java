/*
 * Holds a private, initially empty string-to-integer map and exposes nothing else.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class SubstringIndexCache {
    private final Map<String, Integer> indexCache = new HashMap<>();
}
