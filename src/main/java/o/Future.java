package o;

/** A result that is set once, later (or at once: Futures.immediateFuture). */
public class Future {
    private Object value;
    private boolean done;

    public synchronized void set(Object value) {
        this.value = value;
        this.done = true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object get() {
        return value;
    }
}
