/*
 * Runs per-thread frame callbacks for animations, and each thread gets its own handler and
 * callback list. The Dispatcher walks that list once per frame and passes each callback the
 * frame's uptime. A callback whose timestamp is not yet past is skipped, and once it runs its
 * timestamp is dropped. After the walk, null entries are compacted when needsCleanup is set. The
 * next frame is requested only while callbacks remain, through a Choreographer or, below API 16, a
 * Handler.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

final class AnimationHandler {
    /**
     * ThreadLocal, so each thread has its own handler, created on the first getInstance call from
     * that thread.
     */
    private static ThreadLocal<AnimationHandler> instances = new ThreadLocal<>();
    final ArrayList<Callback> callbacks = new ArrayList<>();
    private final Dispatcher dispatcher = new Dispatcher();
    /**
     * Uptime in ms, taken at the start of the latest dispatch and given to every callback of that
     * frame.
     */
    long lastFrameTime = 0;
    /**
     * When set, dispatch removes null entries after its loop rather than during it, so the loop's
     * indices stay valid.
     */
    boolean needsCleanup = false;
    private Scheduler scheduler;
    // Uptime before which a callback is not yet invoked.
    final androidx.collection.SimpleArrayMap<Callback, java.lang.Long> timestamps = new androidx.collection.SimpleArrayMap<>();

    interface Callback {
        boolean onFrame(long frameTime);
    }

    /**
     * Built on first use and then reused, so each handler keeps a single scheduler.
     */
    final Scheduler getScheduler() {
        if (this.scheduler == null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.scheduler = new ChoreographerScheduler(this.dispatcher);
            } else {
                this.scheduler = new HandlerScheduler(this.dispatcher);
            }
        }
        return this.scheduler;
    }

    final class Dispatcher {
        Dispatcher() {
        }

        final void dispatch() {
            AnimationHandler.this.lastFrameTime = SystemClock.uptimeMillis();
            AnimationHandler interactions = AnimationHandler.this;
            long frameTime = interactions.lastFrameTime;
            long uptimeMillis = SystemClock.uptimeMillis();
            for (int i = 0; i < interactions.callbacks.size(); i++) {
                Callback callback = interactions.callbacks.get(i);
                // Removed callbacks stay as null entries until the cleanup below.
                if (callback != null) {
                    java.lang.Long startTime = (java.lang.Long) interactions.timestamps.get(callback);
                    if (startTime != null) {
                        // The start must be strictly before now: a callback stored with 1500 is
                        // still skipped at uptime 1500 and runs at 1501.
                        if (startTime.longValue() >= uptimeMillis) {
                            continue;
                        } else {
                            interactions.timestamps.remove(callback);
                        }
                    }
                    callback.onFrame(frameTime);
                }
            }
            if (interactions.needsCleanup) {
                // Walks backward so that removing an index does not shift entries not yet checked.
                for (int size = interactions.callbacks.size() - 1; size >= 0; size--) {
                    if (interactions.callbacks.get(size) == null) {
                        interactions.callbacks.remove(size);
                    }
                }
                interactions.needsCleanup = false;
            }
            // The frame loop stops once the list is empty, because nothing else here schedules a
            // frame.
            if (AnimationHandler.this.callbacks.size() > 0) {
                AnimationHandler.this.getScheduler().schedule();
            }
        }
    }

    public static AnimationHandler getInstance() {
        if (instances.get() == null) {
            instances.set(new AnimationHandler());
        }
        return instances.get();
    }

    // Fallback without Choreographer: posts frames about every 10 ms.
    static final class HandlerScheduler extends Scheduler {
        HandlerScheduler(Dispatcher dispatcher) {
            super(dispatcher);
        }

        @Override
        final void schedule() {
            // Keeps frames about 10 ms apart: a run 4 ms ago gives a 6 ms delay, and 10 ms or more
            // gives 0.
            this.handler.postDelayed(this.runnable, Math.max(10 - (SystemClock.uptimeMillis() - this.lastRunTime), 0));
        }

        private final Handler handler = new Handler(Looper.myLooper());
        /**
         * -1 before the first run, which makes the first computed delay negative and so clamps it
         * to 0.
         */
        long lastRunTime = -1;
        private final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                HandlerScheduler.this.lastRunTime = SystemClock.uptimeMillis();
                HandlerScheduler.this.dispatcher.dispatch();
            }
        };
    }

    static class ChoreographerScheduler extends Scheduler {
        private final Choreographer choreographer = Choreographer.getInstance();
        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                ChoreographerScheduler.this.dispatcher.dispatch();
            }
        };

        ChoreographerScheduler(Dispatcher dispatcher) {
            super(dispatcher);
        }

        @Override
        void schedule() {
            // A posted frame callback fires once, so dispatch posts it again each frame while
            // callbacks remain.
            this.choreographer.postFrameCallback(this.frameCallback);
        }
    }

    static abstract class Scheduler {
        final Dispatcher dispatcher;

        Scheduler(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        abstract void schedule();
    }
}
