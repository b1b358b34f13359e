package o;

/**
 * The result is read when run() executes, on that thread, not when the runnable is created.
 * Made with a holder and a text instead, it dispatches the text to the holder's target.
 */
public final class DispatchRunnable implements Runnable {
   public final ResultSource source;
   public final ResultSource.Callback callback;
    public final DispatchCallbacks.Holder holder;
    public final String text;

   public DispatchRunnable(ResultSource source, ResultSource.Callback callback) {
      this.source = source;
      this.callback = callback;
      this.holder = null;
      this.text = null;
   }

    public DispatchRunnable(DispatchCallbacks.Holder holder, String text) {
        this.holder = holder;
        this.text = text;
        this.source = null;
        this.callback = null;
    }

   @Override
   public final void run() {
      if (this.holder != null) {
        DispatchCallbacks.Holder holder = this.holder;
        String text = this.text;
        // The target is looked up each time this runs, not when the runnable is built.
        DispatchTargets.resolve(holder.target).dispatch(text);
        return;
      }
      ResultSource source = this.source;
      ResultSource.Callback callback = this.callback;
      callback.onResult(source.getResult());
   }
}
