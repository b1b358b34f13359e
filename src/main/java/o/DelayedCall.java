package o;

public final class DelayedCall
implements Runnable {
    public final Dispatcher.Handle target;
    public final long delay;
    public final Object argument;

    // Passes the argument and delay on to the receiver looked up for the target's owner.
    @Override
    public final void run() {
        Dispatcher.Handle handle = this.target;
        Object object = this.argument;
        long l = this.delay;
        // The receiver is looked up each time run executes, not when this call is built.
        Registry.get(handle.owner).deliver(object, l);
    }

    public DelayedCall(Dispatcher.Handle handle, Object object, long l) {
        this.target = handle;
        this.argument = object;
        this.delay = l;
    }
}
