package app;

import pages.NewPage;

/** An event about the pages of a document, handed to a listener. */
public interface PageEvent {
    void dispatch(Listener listener);

    /** Told of page events. */
    interface Listener {
        /** A new page is ready to be added. */
        void onNewPageReady(NewPage newPage);
    }
}
