package o;

/** Work handed to a coroutine: a Computation gives its value when it is run. */
public interface CoroutineBridge {
    interface Computation {
        Object compute();
    }

    /**
     * A result made on demand: its handler makes it from the argument it is given (ResultCallable runs
     * it when computed). Nested here: a top-level o.Result would hide kotlin.Result from the Kotlin
     * files of package o (and the first commit's o/Result.java, which waits as a repeat of
     * transport-runtime's Uploader, is another class under that mangled name).
     */
    final class Result {
        public final Handler handler;

        public Result(Handler handler) {
            this.handler = handler;
        }

        public interface Handler {
            Object handle(Object argument);
        }
    }
}
