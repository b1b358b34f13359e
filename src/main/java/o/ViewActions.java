/*
 * Declares, in Callbacks, everything the PDF presenter may ask of its view: querying, showing and
 * hiding the toolbar, the thumbnail bar and the grid, search and creation views; turning features
 * on or off; and binding the controllers and listeners that follow the document and the annotation
 * and text-selection modes.
 */
package o;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

/** What the PDF screen's presenter asks of its view. */
public interface ViewActions {

    /**
     * Most features come as enable and disable pairs, and most panels as an is-visible query with
     * show and hide, so a presenter can check a panel before it toggles it.
     */
    interface Callbacks {
        boolean isToolbarVisible();

        void showToolbar();

        void hideToolbar();

        boolean isThumbnailBarVisible();

        void showThumbnailBar();

        void hideThumbnailBar();

        void addToolbar();

        void removeToolbar();

        void setToolbarTitle(String title);

        void enableGrid();

        void disableGrid();

        void enableSearch();

        void disableSearch();

        void enableSharing();

        void disableSharing();

        void enableEdit();

        void disableEdit();

        void enableTextHighlight();

        void disableTextHighlight();

        /**
         * Unlike the other features, QnA has only a disable call here.
         */
        void disableQnA();

        boolean isGridViewVisible();

        void showGridView();

        void hideGridView();

        boolean isSearchViewVisible();

        void showSearchView();

        void hideSearchView();

        boolean isCreationViewVisible();

        void showCreationView();

        void hideCreationView();

        void showShareView(String title);

        void showToastMessage(String message);

        void notifyAnnotationHasChanged(AnnotationBase annotation);

        void setOrientationUnspecified();

        void setOrientationPortraitMode();

        /**
         * Each unbind takes no argument, so a caller cannot name the controller to drop, only the
         * kind.
         */
        void bindAnnotationCreationController(AnnotationCreationCallback controller);

        void unbindAnnotationCreationController();

        void bindAnnotationEditingController(AnnotationEditingCallback controller);

        void unbindAnnotationEditingController();

        void bindTextSelectionController(TextSelectionController controller);

        void unbindTextSelectionController();

        /**
         * The same PdfDocument type feeds the thumbnail bar, the modular search view and the
         * thumbnail grid, each through its own setter.
         */
        void setThumbnailBarDocument(PdfDocument document);

        void setModularSearchViewDocument(PdfDocument document);

        void setThumbnailGridDocument(PdfDocument document);

        /**
         * Each unregister takes the listener itself, so a caller keeps the object it registered in
         * order to remove it.
         */
        void registerDocumentListener(DocumentListener documentListener);

        void unregisterDocumentListener(DocumentListener documentListener);

        void registerAnnotationCreationModeChangeListener(AnnotationListenerRegistry.CreationModeListener listener);

        void unregisterAnnotationCreationModeChangeListener(AnnotationListenerRegistry.CreationModeListener listener);

        void registerAnnotationEditingModeChangeListener(AnnotationListenerRegistry.EditingModeListener listener);

        void unregisterAnnotationEditingModeChangeListener(AnnotationListenerRegistry.EditingModeListener listener);

        void registerTextSelectionModeChangeListener(TextSelectionListeners.TextSelectionModeChangeListener listener);

        void unregisterTextSelectionModeChangeListener(TextSelectionListeners.TextSelectionModeChangeListener listener);
    }
}
