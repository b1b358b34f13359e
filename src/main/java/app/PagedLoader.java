/*
 * Contract for requesting pages, with the result or a cancellation reported through a callback.
 */
package app;

public interface PagedLoader {

    public interface Callback {
        void onCancelled();

        void onNewPageReady(PageData page);
    }

    void requestPage(Callback callback);
}
