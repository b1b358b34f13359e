package o;

/**
 * Something that holds an error; ThrowableUtils reads it.
 */
public interface ErrorSource {
    Throwable getError();
}
