package app;

/** Hears the result of an asynchronous dispatch. */
public interface AsyncCallback {
}
