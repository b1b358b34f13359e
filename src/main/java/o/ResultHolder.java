/*
 * Immutable result: a status, a value and three int bounds, all fixed by the constructor.
 */
package o;

public final class ResultHolder {
    public final int status;
    public final Object value;
    final int start;
    final int end;
    private final int limit;

    public ResultHolder(int status, Object value, int start, int end, int limit) {
        this.status = status;
        this.value = value;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }
}
