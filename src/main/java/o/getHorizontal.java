package o;

/** Holds the error-wrapper base (a mangled name of the first commit's). */
public final class getHorizontal {
    private getHorizontal() {
    }

    /** Wraps an error; effectTypeIsVoIP gives it. */
    public abstract static class ProtoBufTypeBuilder {
        public abstract Throwable effectTypeIsVoIP();
    }
}
