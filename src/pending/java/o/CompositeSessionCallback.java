/*
 * Fans capture-session state events out to several listeners, and adapts plain
 * CameraCaptureSession.StateCallback objects to that listener type. The composite copies its
 * listener list at construction and calls each listener in list order for every event. The adapter
 * turns the SyncCaptureSession into a CameraCaptureSession before forwarding. Because a composite
 * can hold adapters, one event can reach both kinds of callback.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeSessionCallback extends SyncCaptureSession.StateListener {
    /**
     * Listeners in dispatch order. The list is private and filled once, so later changes to the
     * caller's list or array do not affect dispatch.
     */
    private final List<SyncCaptureSession.StateListener> callbacks;

    public static class SessionCallbackAdapter extends SyncCaptureSession.StateListener {
        /**
         * The single target for every forwarded event; when several callbacks are given,
         * StateCallbacks.combine merges them into this one first.
         */
        private final CameraCaptureSession.StateCallback stateCallback;

        SessionCallbackAdapter(CameraCaptureSession.StateCallback stateCallback) {
            this.stateCallback = stateCallback;
        }

        public SessionCallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            this(StateCallbacks.combine(callbacks));
        }

        /**
         * The platform StateCallback has no counterpart to onFinished, so this event stops here.
         */
        @Override
        void onFinished(SyncCaptureSession session) {
        }

        @Override
        public void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
            // Surface-prepared and queue-empty events go through SessionCallbackCompat helpers
            // instead of calling the callback directly, unlike the other events.
            SessionCallbackCompat.SurfacePreparedCall.dispatch(this.stateCallback, session.toSessionCompat().toCameraCaptureSession(), surface);
        }

        @Override
        public void onReady(SyncCaptureSession session) {
            // Every forwarded event first converts the session to its CameraCaptureSession form,
            // which is the type the platform callback expects.
            this.stateCallback.onReady(session.toSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onActive(SyncCaptureSession session) {
            this.stateCallback.onActive(session.toSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onCaptureQueueEmpty(SyncCaptureSession session) {
            SessionCallbackCompat.QueueEmptyCall.dispatch(this.stateCallback, session.toSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onConfigured(SyncCaptureSession session) {
            this.stateCallback.onConfigured(session.toSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onConfigureFailed(SyncCaptureSession session) {
            this.stateCallback.onConfigureFailed(session.toSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onClosed(SyncCaptureSession session) {
            this.stateCallback.onClosed(session.toSessionCompat().toCameraCaptureSession());
        }
    }

    /**
     * Package-private; callers outside the package use of.
     */
    CompositeSessionCallback(List<SyncCaptureSession.StateListener> callbacks) {
        this.callbacks = new ArrayList();
        this.callbacks.addAll(callbacks);
    }

    @Override
    final void onFinished(SyncCaptureSession session) {
        // Listeners run one after another on the calling thread. An exception from one ends the
        // loop, so the listeners after it miss that event.
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onFinished(session);
        }
    }

    /**
     * Varargs entry point; calling it with no arguments gives a composite that ignores every
     * event.
     */
    public static SyncCaptureSession.StateListener of(SyncCaptureSession.StateListener... callbacks) {
        return new CompositeSessionCallback(Arrays.asList(callbacks));
    }

    @Override
    public final void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
        // Every remaining event follows the same pattern, passing the session and any extra
        // argument unchanged to each listener.
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onSurfacePrepared(session, surface);
        }
    }

    @Override
    public final void onReady(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onReady(session);
        }
    }

    @Override
    public final void onActive(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onActive(session);
        }
    }

    @Override
    public final void onCaptureQueueEmpty(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onCaptureQueueEmpty(session);
        }
    }

    @Override
    public final void onConfigured(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onConfigured(session);
        }
    }

    @Override
    public final void onConfigureFailed(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onConfigureFailed(session);
        }
    }

    @Override
    public final void onClosed(SyncCaptureSession session) {
        for (SyncCaptureSession.StateListener cb : this.callbacks) {
            cb.onClosed(session);
        }
    }
}
