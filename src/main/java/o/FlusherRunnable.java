/*
 * Runnable that, when run, starts the thread held by the given flusher and does nothing else.
 */
package o;

public final class FlusherRunnable implements Runnable {
    public final Flusher flusher;

    @Override
    public final void run() {
        this.flusher.thread.start();
    }

    public FlusherRunnable(Flusher flusher2) {
        this.flusher = flusher2;
    }
}
