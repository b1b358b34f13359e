package o;

/**
 * The result is read when run() executes, on that thread, not when the runnable is created.
 */
public final class DispatchRunnable implements Runnable {
   public final ResultSource source;
   public final ResultSource.Callback callback;

   public DispatchRunnable(ResultSource source, ResultSource.Callback callback) {
      this.source = source;
      this.callback = callback;
   }

   @Override
   public final void run() {
      ResultSource source = this.source;
      ResultSource.Callback callback = this.callback;
      callback.onResult(source.getResult());
   }
}
