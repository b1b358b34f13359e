package shared;

import java.util.HashMap;
import java.util.Map;

/**
 * The cache of the string-hiding code: methods found by reflection, keyed by an int. The class
 * names it would load are hidden strings, which are not decoded here, so loadClass refuses.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object loadClass(int length, char seed, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
