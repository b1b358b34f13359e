/*
 * Each click flips the controller's preview flag and refreshes the preview, then reports the new
 * value to the registered listener if one is set.
 */
package internal;

import android.view.View;

public final class PreviewModeToggleListener implements View.OnClickListener {
    private PreviewModeController buffer;

    public PreviewModeToggleListener(PreviewModeController controller) {
        this.buffer = controller;
    }

    @Override
    public final void onClick(View view) {
        PreviewModeController controller = this.buffer;
        controller.previewMode ^= true;
        // Refreshing before notifying means the listener runs after the preview already shows the
        // new mode.
        controller.refreshPreview();
        PreviewModeController.OnPreviewModeChangedListener listener = controller.previewModeListener;
        if (listener != null) {
            listener.onPreviewModeChanged(controller.previewMode);
        }

    }
}
