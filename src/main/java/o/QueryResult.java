package o;

/** One result a QueryBackend gives. */
public class QueryResult {
}
