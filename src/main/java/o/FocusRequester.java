/*
 * Runnable that, when run, requests input focus for the native_onBookmarkMouseUpEvent member of
 * the inspector view it was given.
 */
package o;

import com.pspdfkit.ui.inspector.views.TextInputInspectorView;

public final class FocusRequester implements Runnable {
    private TextInputInspectorView view;

    public FocusRequester(TextInputInspectorView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.native_onBookmarkMouseUpEvent.requestFocus();
    }
}
