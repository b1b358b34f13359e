package app;

import android.view.MotionEvent;
import android.view.View;

/** Keeps a web view from scrolling: move events are consumed, taps still reach it. */
final class ScrollBlockingTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ScanCompanion.isMoveEvent(event);
    }
}
