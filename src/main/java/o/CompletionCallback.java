package o;

/** Told when a task finished, with its error or null. */
public interface CompletionCallback {
    void onComplete(Throwable error);
}
