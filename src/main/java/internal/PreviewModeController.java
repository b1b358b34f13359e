package internal;

/** Switches a screen between preview and edit mode; its listener hears each switch. */
public abstract class PreviewModeController {
    public boolean previewMode;
    public OnPreviewModeChangedListener previewModeListener;

    /** Redraws the preview for the current mode. */
    public abstract void refreshPreview();

    /** Hears the preview mode change. */
    public interface OnPreviewModeChangedListener {
        void onPreviewModeChanged(boolean previewMode);
    }
}
