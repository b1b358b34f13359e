package o;

import java.util.Map;

public final class EntryKeyPredicate implements ValuePredicate {
    @Override
    public final boolean apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (entry.getKey() != null) {
            return true;
        }
        return false;
    }
}
