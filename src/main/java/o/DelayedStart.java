/*
 * Runnable that starts the flusher's animator, then posts the flusher's delayed task on its
 * handler 2000 ms later.
 */
package o;

public final class DelayedStart
implements Runnable {
    public final Flusher flusher;

    @Override
    public final void run() {
        this.flusher.animator.start();
        this.flusher.handler.postDelayed(this.flusher.delayedTask, 2000L);
    }

    public DelayedStart(Flusher flusher) {
        this.flusher = flusher;
    }
}
