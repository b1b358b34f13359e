package o;

/** Dispatches (now) or posts (later) a payload's argument to its target. */
public interface PayloadDispatcher {
    void dispatch(Object target, Object argument);

    void post(Object target, Object argument);

    /** A target and its argument. */
    final class Payload {
        public final Object target;
        public final Object argument;

        public Payload(Object target, Object argument) {
            this.target = target;
            this.argument = argument;
        }
    }
}
