package o;

/** Hands the rows of a server-described list to its listener, one dispatch at a time. */
public class RowDispatcher {
    public Listener listener;

    /** Told a row: its index, item, payload, and the callback of the result. */
    public interface Listener {
        void dispatch(int index, RowInfo.Item item, Payload payload, ResultCallback callback);
    }

    /** A pending dispatch of this dispatcher. */
    public static class Task {
        public final RowDispatcher outer;

        public Task(RowDispatcher outer) {
            this.outer = outer;
        }
    }
}
