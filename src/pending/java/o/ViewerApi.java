/*
 * Declares two callback contracts. ViewerController is called to query and change what is shown,
 * to bind controllers and to register listeners. ViewerListener receives lifecycle and document
 * events.
 */
package o;

public interface ViewerApi {

    public interface ViewerController {
        /**
         * The five visibility queries match the five parts that have both a show and a hide
         * method: creation view, grid view, search view, thumbnail bar and toolbar.
         */
        boolean isCreationViewVisible();

        boolean isGridViewVisible();

        boolean isSearchViewVisible();

        boolean isThumbnailBarVisible();

        boolean isToolbarVisible();

        void notifyAnnotationHasChanged(DocumentAnnotation annotation);

        void addToolbar();

        /**
         * Each of the three bind methods has an unbind counterpart further down that takes no
         * argument.
         */
        void bindAnnotationCreationController(AnnotationCreationController controller);

        void bindAnnotationEditingController(AnnotationEditingController controller);

        void bindTextSelectionController(TextSelectionController controller);

        /**
         * disableQnA is the one disable method here without an enable counterpart.
         */
        void disableEdit();

        void disableGrid();

        void disableQnA();

        void disableSearch();

        void disableSharing();

        void disableTextHighlight();

        void enableEdit();

        void enableGrid();

        void enableSearch();

        void enableSharing();

        void enableTextHighlight();

        void hideCreationView();

        void hideGridView();

        void hideSearchView();

        void hideThumbnailBar();

        void hideToolbar();

        /**
         * Each of the four register methods has an unregister counterpart that takes the same
         * listener type.
         */
        void registerAnnotationCreationModeChangeListener(AnnotationModes.CreationModeChangeListener listener);

        void registerAnnotationEditingModeChangeListener(AnnotationModes.EditingModeChangeListener listener);

        void registerDocumentListener(DocumentListener listener);

        void registerTextSelectionModeChangeListener(TextSelectionEvents.ModeChangeListener listener);

        void removeToolbar();

        /**
         * The three document setters each take a ViewerDocument: one for the search view, one for
         * the thumbnail bar and one for the thumbnail grid.
         */
        void setModularSearchViewDocument(ViewerDocument document);

        void setOrientationPortraitMode();

        void setOrientationUnspecified();

        void setThumbnailBarDocument(ViewerDocument document);

        void setThumbnailGridDocument(ViewerDocument document);

        void setToolbarTitle(String title);

        void showCreationView();

        void showGridView();

        void showSearchView();

        /**
         * showShareView and showToastMessage take text and have no hide or visibility counterpart.
         */
        void showShareView(String shareText);

        void showThumbnailBar();

        void showToastMessage(String message);

        void showToolbar();

        void unbindAnnotationCreationController();

        void unbindAnnotationEditingController();

        void unbindTextSelectionController();

        void unregisterAnnotationCreationModeChangeListener(AnnotationModes.CreationModeChangeListener listener);

        void unregisterAnnotationEditingModeChangeListener(AnnotationModes.EditingModeChangeListener listener);

        void unregisterDocumentListener(DocumentListener listener);

        void unregisterTextSelectionModeChangeListener(TextSelectionEvents.ModeChangeListener listener);
    }

    /**
     * Nine callbacks, covering start, stop, resume, pause and destroy, the back press, document
     * load and close, and readiness.
     */
    public interface ViewerListener {
        void onViewerStarted();

        void onViewerStopped();

        void onViewerResumed();

        void onViewerPaused();

        void onViewerDestroyed();

        /**
         * The only callback here that returns a value; the boolean goes back to the caller.
         */
        boolean onBackPressed();

        void onDocumentLoaded();

        void onDocumentClosed();

        void onViewerReady();
    }
}
