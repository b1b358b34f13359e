package o;

import java.util.concurrent.atomic.AtomicBoolean;

/** Futures of results told to callbacks while active. */
public final class ResultFutures {
    private ResultFutures() {
    }

    /** A future: whether it is still active, and the callback told of its result. */
    public static final class Future {
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final ResultCallbacks.Callback callback;

        public Future(ResultCallbacks.Callback callback) {
            this.callback = callback;
        }
    }

    /** A result: a value, or an error. */
    public static final class Result {
        public final Object value;
        public final Throwable error;

        public Result(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }
    }
}
