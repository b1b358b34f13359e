/*
 * Runnable that hands its capture task to its listener when run, deferring the callback to
 * whichever thread runs it.
 */
package o;

public final class ListenerTask implements Runnable {
   public final CaptureTask task;
   public final CaptureTaskListener listener;

   @Override
   public final void run() {
      CaptureTaskBase current = this.task;
      this.listener.onCaptureTask(current);
   }

   public ListenerTask(CaptureTask task, CaptureTaskListener listener) {
      this.task = task;
      this.listener = listener;
   }
}
