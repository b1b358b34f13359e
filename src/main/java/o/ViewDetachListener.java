package o;

import android.view.View;
import android.widget.TextView;

import io.noties.markwon.R;

/**
 * Unschedules the drawables of a text view once it is detached from its window.
 */
public final class ViewDetachListener implements View.OnAttachStateChangeListener {

    private TextView textView;

    public ViewDetachListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // do nothing
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

        // Runs once: the listener removes itself and clears the scheduler tag, so the next attach
        // needs a new listener.
        TextViewDrawables.unscheduleDrawables(textView);
        v.removeOnAttachStateChangeListener(this);
        v.setTag(R.id.markwon_drawables_scheduler, null);
    }
}
