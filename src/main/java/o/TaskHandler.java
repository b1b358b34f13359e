package o;

/** Handles one payload and hands the result to the next sink. */
public interface TaskHandler {
    void handle(Object payload, Object context, Sink next, CompletionCallback callback);

    /** A payload with the context it was sent in. */
    final class Input {
        public final Object payload;
        public final Object context;

        public Input(Object payload, Object context) {
            this.payload = payload;
            this.context = context;
        }
    }
}
