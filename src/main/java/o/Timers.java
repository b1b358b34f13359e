package o;

import android.os.Handler;

/** Timers: a spec (delay and the handler it runs on) and the task that runs when it expires. */
public final class Timers {
    private Timers() {
    }

    /** How long a timer waits and where its task is posted. */
    public static final class Spec {
        public long delayMillis;
        public Handler scheduler;
    }

    /** A timer's task: once it runs, its listener is told and its future is done. */
    public static final class StateTask implements Runnable {
        public final long delayMillis;
        public final TaskListener listener;
        public final Future future = new Future();

        public StateTask(long delayMillis, TaskListener listener) {
            this.delayMillis = delayMillis;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onRun();
            future.set(null);
        }
    }
}
