/*
 * Runnable that, when run, hands its stored payload's target and argument to the dispatcher's
 * dispatch method.
 */
package o;

public final class PayloadDispatchRunnable implements Runnable {
    public final PayloadDispatcher.Payload payload;
    public final PayloadDispatcher dispatcher;

    @Override
    public final void run() {
        // Payload fields are read when run, not when constructed.
        this.dispatcher.dispatch(this.payload.target, this.payload.argument);
    }

    public PayloadDispatchRunnable(PayloadDispatcher.Payload taskAdapter, PayloadDispatcher dispatcher) {
        this.payload = taskAdapter;
        this.dispatcher = dispatcher;
    }
}
