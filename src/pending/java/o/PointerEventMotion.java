/*
 * Lends a pointer event's underlying MotionEvent to a callback, temporarily shifted by an offset
 * and optionally marked as cancelled, then puts back its location and action.
 */
package o;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerEventMotion {
    public static final void withMotionEvent(SpacingDecoration spacingDecoration, long offset, Function1<? super MotionEvent, Unit> block, boolean cancel) {
        PointerEventData eventData = spacingDecoration.eventData;
        MotionEvent motionEvent;
        if (eventData != null) {
            motionEvent = eventData.source.motionEvent;
        } else {
            motionEvent = null;
        }
        // A receiver with no event data, or with a null source event, is rejected before the event
        // is changed.
        if (motionEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        int action = motionEvent.getAction();
        if (cancel) {
            // MotionEvent.ACTION_CANCEL
            motionEvent.setAction(3);
        }
        // Subtracting the x and y that ConnectionHandle derives from offset shifts the event for
        // the callback; the matching add and the saved action undo both changes on the shared
        // event afterward.
        motionEvent.offsetLocation(-ConnectionHandle.getX(offset), -ConnectionHandle.getY(offset));
        block.invoke(motionEvent);
        motionEvent.offsetLocation(ConnectionHandle.getX(offset), ConnectionHandle.getY(offset));
        motionEvent.setAction(action);
    }
}
