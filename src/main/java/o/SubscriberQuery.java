package o;

import common.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class SubscriberQuery {
    /**
     * Looked up once at construction; a backend that appears later is not used.
     */
    private final QueryBackend subscriber = ServiceLocator.get(QueryBackend.class);

    // Returns an empty list when no backend is available.
    public List<QueryResult> query(String str, int i) {
        QueryBackend backend = this.subscriber;
        if (backend == null) {
            return new ArrayList<>();
        }
        return backend.query(str, i);
    }
}
