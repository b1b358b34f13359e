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

    /**
     * The entry of the app's encoded call table (it hands the flusher functions their data
     * source). The table is not part of this source, so nothing answers here (README "Hidden
     * strings and code").
     */
    public static Object resolve(Object[] args, int key, int salt, int stamp) {
        return null;
    }
}
