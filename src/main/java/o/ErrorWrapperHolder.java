package o;

/** Holds the error-wrapper base. */
public final class ErrorWrapperHolder {
    private ErrorWrapperHolder() {
    }

    /** Wraps an error; getError gives it. */
    public abstract static class ErrorWrapper {
        public abstract Throwable getError();
    }
}
