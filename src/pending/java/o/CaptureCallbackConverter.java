/*
 * Converts a capture listener, possibly made of nested composites, into one camera2
 * CaptureCallback. It flattens the listener into a list of callbacks, then combines them.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

public final class CaptureCallbackConverter {
    public static CameraCaptureSession.CaptureCallback toCaptureCallback(CaptureListener listener) {
        if (listener == null) {
            // A null listener yields null rather than a combined callback.
            return null;
        }
        List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();
        flatten(listener, callbacks);
        // A single flattened callback is returned unwrapped. For example, a composite holding two
        // plain listeners yields two adapters, which are then combined.
        return callbacks.size() == 1 ? callbacks.get(0) : CaptureCallbacks.combine(callbacks);
    }

    // Expands composite listeners recursively into individual capture callbacks.
    public static void flatten(CaptureListener listener, List<CameraCaptureSession.CaptureCallback> list) {
        if (listener instanceof CaptureListeners.Composite) {
            for (CaptureListener cb : ((CaptureListeners.Composite) listener).listeners) {
                flatten(cb, list);
            }
        } else if (listener instanceof CaptureCallbackHolder) {
            // Holders contribute their existing callback instead of being wrapped in an adapter.
            list.add(((CaptureCallbackHolder) listener).getCallback());
        } else {
            // Any other listener type is wrapped in an adapter.
            list.add(new CaptureCallbackAdapter(listener));
        }
    }
}
