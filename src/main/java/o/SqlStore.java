package o;

/**
 * SQL store helpers: a Function maps a query's cursor to a result (BlobConcatFunction).
 */
public final class SqlStore {
    private SqlStore() {
    }

    public interface Function {
        Object apply(Object cursor);
    }
}
