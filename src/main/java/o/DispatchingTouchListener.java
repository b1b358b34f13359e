/*
 * Forwards every touch event, with its view, to CallDispatcher.invoke along with two fixed
 * integers and the current time, and returns the result as a Boolean.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class DispatchingTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return (Boolean) CallDispatcher.invoke(new Object[]{view, event}, 938220921, -938220918, (int) System.currentTimeMillis());
    }
}
