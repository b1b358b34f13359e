package internal;

/** Forwards requests to a target. */
public interface ForwardReceiver {
    void forward(ForwardTarget target, Request request);

    /** A forwarded request: the callback to tell and the arguments. */
    final class Request {
        public final HandlerCallback callback;
        public final Object arguments;

        public Request(HandlerCallback callback, Object arguments) {
            this.callback = callback;
            this.arguments = arguments;
        }
    }
}
