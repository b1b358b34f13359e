/*
 * Receives sharing progress reports and forwards each one to the DocumentSharingController given
 * at construction. The call is scheduled through the executor returned by uf.u() instead of being
 * made directly.
 */
package o;

import com.pspdfkit.document.sharing.DocumentSharingController;

public final class DocumentSharingListener implements SharingProgressReporter.Listener {
    private DocumentSharingController controller;

    @Override
    public final void onProgress(final SharingTask.Progress progress) {
        // Copies the field into a local so the lambda captures the controller as it is now, not as
        // the field reads later.
        final DocumentSharingController controller = this.controller;
        final com.pspdfkit.internal.mp mainThread = com.pspdfkit.internal.uf.u();
        // Forwards the progress to the controller on the main thread.
        final Runnable runnable = () -> controller.onSharingProgress(progress);
        ((com.pspdfkit.internal.t) mainThread).b(runnable);
    }

    public DocumentSharingListener(final DocumentSharingController controller) {
        super();
        this.controller = controller;
    }
}
