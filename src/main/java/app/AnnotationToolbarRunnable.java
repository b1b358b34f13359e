package app;

/**
 * Posted once the annotation creation toolbar's items are prepared: previews each tool's colour and
 * thickness on the items then shown.
 */
final class AnnotationToolbarRunnable implements Runnable {
    private final AnnotationCreationToolbar toolbar;

    AnnotationToolbarRunnable(AnnotationCreationToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        toolbar.applyStylePreviews(toolbar.getMenuItems());
    }
}
