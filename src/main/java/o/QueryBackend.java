package o;

import java.util.List;

/** What a SubscriberQuery asks: the results for a text, up to a count. */
public interface QueryBackend {
    List<QueryResult> query(String text, int limit);
}
