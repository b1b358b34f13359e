package o;

import android.animation.Animator;
import android.os.Handler;

/**
 * A flusher: o.FlusherRunnable starts its thread; o.DelayedStart starts its animator, then runs its delayed task on
 * its handler.
 */
public class Flusher {
    public Thread thread;
    public Animator animator;
    public Handler handler;
    public Runnable delayedTask;

    public Flusher() {
    }

    public Flusher(Thread thread) {
        this.thread = thread;
    }
}
