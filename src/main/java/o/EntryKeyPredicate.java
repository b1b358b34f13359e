/*
 * Predicate over map entries that accepts an entry only when its key is non-null; any argument
 * that is not a Map.Entry makes the cast throw.
 */
package o;

import java.util.Map;
import com.google.common.base.Predicate;

public final class EntryKeyPredicate implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (entry.getKey() != null) {
            return true;
        }
        return false;
    }
}
