package o;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Handles touches outside the dialog's content and hands them to the dialog as outside touch events.
 * It requires the position of the DecorView in screen coordinates to tell whether the motion event
 * is outside of the dialog.
 */
public final class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect decorViewRect) {
        this.dialog = dialog;
        left = decorViewRect.left;
        top = decorViewRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override public boolean onTouch(View v, MotionEvent e) {
        // First, make sure that the touch is actually outside of the dialog.
        final View view = v.findViewById(android.R.id.content);
        final RectF contentBounds = new RectF(left + view.getLeft(), top + view.getTop(),
            left + view.getLeft() + view.getWidth(), top + view.getTop() + view.getHeight()
        );
        if (contentBounds.contains(e.getX(), e.getY())) {
            return false;
        }

        // Build a copy of the event to hand to the dialog; an ACTION_UP becomes an ACTION_OUTSIDE.
        final MotionEvent outsideEvent = MotionEvent.obtain(e);
        if (e.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before P, send an ACTION_DOWN placed just beyond the touch slop outside the window.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            float outside = -touchSlop - 1;
            outsideEvent.setLocation(outside, outside);
        }

        v.performClick();

        // Finally, send the event to the dialog.
        return dialog.onTouchEvent(outsideEvent);
    }

}
