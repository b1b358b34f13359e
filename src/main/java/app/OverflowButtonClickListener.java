/*
 * Handles clicks on the overflow show and hide buttons. Every click first resets the layout
 * manager's hide callbacks, then starts the matching animator by view id. Clicks on any other id
 * only reset the callbacks.
 */
package app;

import android.view.View;

import androidx.media3.ui.R;

public final class OverflowButtonClickListener implements View.OnClickListener {
    public final ControlLayoutManager layoutManager;

    public OverflowButtonClickListener(ControlLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClick(View v) {
        this.layoutManager.resetHideCallbacks();
        if (v.getId() == R.id.exo_overflow_show) {
            this.layoutManager.overflowShowAnimator.start();
        } else if (v.getId() == R.id.exo_overflow_hide) {
            this.layoutManager.overflowHideAnimator.start();
        }
    }
}
