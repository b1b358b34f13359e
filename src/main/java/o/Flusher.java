package o;

/** A flusher whose work runs on its own thread; o.FlusherRunnable starts it. */
public class Flusher {
    public final Thread thread;

    public Flusher(Thread thread) {
        this.thread = thread;
    }
}
