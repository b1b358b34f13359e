/*
 * Tracks at most one current request and one queued next request, each holding a weak reference to
 * a Listener and a duration. Timeouts are posted on a main-looper Handler as what=0 messages, with
 * the Request as both obj and token, so removeCallbacksAndMessages(request) cancels them. When a
 * timeout fires and its request is still current or next, the listener receives onDispatch(2). The
 * public entry points dismiss, pause, resume, onDismissed and isCurrentOrNext take lock. Within
 * this class, showNext, scheduleTimeout and dispatch are only called while lock is held.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class DelayedDispatcher {
    public static DelayedDispatcher instance;

    public Request current;

    public final Object lock = new Object();
    public Request next;

    public final Handler handler;

    // Timeout message: dispatches event 2 if the request is still current or queued.
    final class DispatchCallback implements Handler.Callback {

        final DelayedDispatcher dispatcher;

        DispatchCallback(DelayedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public final boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }
            Request request = (Request) message.obj;
            synchronized (this.dispatcher.lock) {
                // Identity comparison ignores a stale timeout whose request has already been
                // replaced or cleared.
                if (this.dispatcher.current == request || this.dispatcher.next == request) {
                    this.dispatcher.dispatch(request, 2);
                }
            }
            return true;
        }
    }
    public DelayedDispatcher() {
        DispatchCallback callback = new DispatchCallback(this);
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public interface Listener {
        void onDispatch(int i);

        void onExpired();
    }

    /**
     * Promotes the queued request to current and tells its listener through onExpired; if that
     * listener has been garbage-collected, current is cleared and the queued request is lost.
     */
    public final void showNext() {
        Request request = this.next;
        if (request != null) {
            this.current = request;
            this.next = null;
            Listener listener = this.current.listenerRef.get();
            if (listener != null) {
                listener.onExpired();
            } else {
                this.current = null;
            }
        }
    }

    public final void scheduleTimeout(Request request) {
        // -2 never times out; -1 and 0 fall back to fixed delays in milliseconds.
        if (request.duration != -2) {
            // Worked values: a duration of 4000 gives 4000 ms, -1 gives 1500 ms, and 0 or any
            // other non-positive value except -2, such as -3, gives 2750 ms.
            int delay = request.duration > 0 ? request.duration : request.duration == -1 ? 1500 : 2750;
            // Drops any earlier timeout for this request so that only one is ever pending per
            // request.
            this.handler.removeCallbacksAndMessages(request);
            Handler handler = this.handler;
            handler.sendMessageDelayed(Message.obtain(handler, 0, request), delay);
        }
    }

    private boolean isCurrent(Listener listener) {
        // Matches by listener identity, and a collected listener never matches.
        return this.current != null && listener != null && this.current.listenerRef.get() == listener;
    }

    private boolean isNext(Listener listener) {
        return this.next != null && listener != null && this.next.listenerRef.get() == listener;
    }

    public static final class Request {

        public final WeakReference<Listener> listenerRef;

        public int duration;

        boolean paused;

        public Request(int i, Listener listener) {
            this.listenerRef = new WeakReference<>(listener);
            this.duration = i;
        }
    }

    /**
     * The current request is checked before the queued one, so a listener owning both is only
     * dispatched once, for current.
     */
    public final void dismiss(Listener listener, int i) {
        synchronized (this.lock) {
            if (isCurrent(listener)) {
                Request request = this.current;
                dispatch(request, i);
            } else if (isNext(listener)) {
                Request queued = this.next;
                dispatch(queued, i);
            }
        }
    }

    public final void pause(Listener listener) {
        synchronized (this.lock) {
            if (isCurrent(listener)) {
                // Only the current request can pause; the repeat check keeps a second pause from
                // doing anything.
                if (!this.current.paused) {
                    this.current.paused = true;
                    this.handler.removeCallbacksAndMessages(this.current);
                }
            }
        }
    }

    public final void resume(Listener listener) {
        synchronized (this.lock) {
            if (isCurrent(listener) && this.current.paused) {
                this.current.paused = false;
                // Reschedules with the full duration, not the time that was left when paused.
                scheduleTimeout(this.current);
            }
        }
    }

    public final void onDismissed(Listener listener) {
        synchronized (this.lock) {
            if (isCurrent(listener)) {
                // Clearing current before promoting lets showNext install the queued request.
                this.current = null;
                if (this.next != null) {
                    showNext();
                }
            }
        }
    }

    public final boolean isCurrentOrNext(Listener listener) {
        boolean z;
        synchronized (this.lock) {
            z = isCurrent(listener) || isNext(listener);
        }
        return z;
    }

    /**
     * Cancels the pending timeout before notifying, and returns false without changing state when
     * the listener is gone; it never clears current or next itself.
     */
    public final boolean dispatch(Request request, int i) {
        Listener listener = request.listenerRef.get();
        if (listener != null) {
            this.handler.removeCallbacksAndMessages(request);
            listener.onDispatch(i);
            return true;
        }
        return false;
    }
}
