package o;

import java.util.Map;

/**
 * The string entries of a map, to iterate over.
 */
public interface EntryIterable extends Iterable<Map.Entry<String, String>> {
}
