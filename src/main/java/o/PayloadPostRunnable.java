/*
 * Runnable that, when run, hands its stored payload's target and argument to the dispatcher's post
 * method.
 */
package o;

public final class PayloadPostRunnable implements Runnable {
    public final PayloadDispatcher.Payload payload;
    public final PayloadDispatcher dispatcher;

    @Override
    public final void run() {
        // Payload fields are read when run, not when constructed.
        this.dispatcher.post(this.payload.target, this.payload.argument);
    }

    public PayloadPostRunnable(PayloadDispatcher.Payload taskAdapter, PayloadDispatcher dispatcher) {
        this.payload = taskAdapter;
        this.dispatcher = dispatcher;
    }
}
