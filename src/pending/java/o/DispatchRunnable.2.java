package o;

public final class DispatchRunnable implements Runnable {
    public final DispatchCallbacks.Holder holder;
    public final String text;

    @Override
    public final void run() {
        DispatchCallbacks.Holder holder = this.holder;
        String text = this.text;
        // The target is looked up each time this runs, not when the runnable is built.
        DispatchTargets.resolve(holder.target).dispatch(text);
    }

    public DispatchRunnable(DispatchCallbacks.Holder holder, String text) {
        this.holder = holder;
        this.text = text;
    }
}
