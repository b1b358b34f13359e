package o;

/** Gives a result, handed to a callback. */
public interface ResultSource {
    Object getResult();

    interface Callback {
        void onResult(Object result);
    }
}
