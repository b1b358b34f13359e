package o;

/** Callbacks told of a result. */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }
}
