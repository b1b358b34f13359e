/*
 * Event carrying a NewPage, which dispatch hands to the listener's onNewPageReady callback.
 */
package app;

import com.pspdfkit.internal.ik;

import pages.NewPage;

public final class NewPageReadyEvent implements PageEvent {
    private final NewPage newPage;

    public NewPageReadyEvent(NewPage page) {
        ik.a(page, "newPage");
        this.newPage = page;
    }

    @Override // app.PageEvent
    public final void dispatch(PageEvent.Listener listener) {
        listener.onNewPageReady(this.newPage);
    }
}
