/*
 * Declares add and remove pairs for four kinds of annotation listeners: creation mode, creation
 * mode settings, editing mode and updates. Each add method has a remove method taking the same
 * listener type. The nested interfaces are the callbacks those listeners implement.
 * AnnotationUpdatedListener and SelectionListener are declared here, but no method of this
 * interface takes them.
 */
package o;

public interface AnnotationListenerRegistry {
    void addOnAnnotationCreationModeChangeListener(final CreationModeListener p0);

    void addOnAnnotationCreationModeSettingsChangeListener(final CreationModeSettingsListener p0);

    void addOnAnnotationEditingModeChangeListener(final EditingModeListener p0);

    /**
     * Update listeners use AnnotationProvider.OnAnnotationUpdatedListener, not the nested AnnotationUpdatedListener.
     */
    void addOnAnnotationUpdatedListener(final AnnotationProvider.OnAnnotationUpdatedListener p0);

    void removeOnAnnotationCreationModeChangeListener(final CreationModeListener p0);

    void removeOnAnnotationCreationModeSettingsChangeListener(final CreationModeSettingsListener p0);

    void removeOnAnnotationEditingModeChangeListener(final EditingModeListener p0);

    void removeOnAnnotationUpdatedListener(final AnnotationProvider.OnAnnotationUpdatedListener p0);

    public interface AnnotationUpdatedListener {
        void onAnnotationDeselected(final AnnotationBase p0, final boolean p1);
    }

    /**
     * Notified on entering, changing and leaving creation mode, each time with the
     * AnnotationCreationCallback for that mode.
     */
    public interface CreationModeListener {
        void onChangeAnnotationCreationMode(final AnnotationCreationCallback p0);

        void onEnterAnnotationCreationMode(final AnnotationCreationCallback p0);

        void onExitAnnotationCreationMode(final AnnotationCreationCallback p0);
    }

    public interface CreationModeSettingsListener {
        void onAnnotationCreationModeSettingsChange(final AnnotationCreationCallback p0);
    }

    /**
     * Same three-step shape as CreationModeListener, but for editing mode with an
     * AnnotationEditingCallback.
     */
    public interface EditingModeListener {
        void onChangeAnnotationEditingMode(final AnnotationEditingCallback p0);

        void onEnterAnnotationEditingMode(final AnnotationEditingCallback p0);

        void onExitAnnotationEditingMode(final AnnotationEditingCallback p0);
    }

    /**
     * Splits selection into a prepare step that returns a boolean and a later selected
     * notification.
     */
    public interface SelectionListener {
        void onAnnotationSelected(final AnnotationBase p0, final boolean p1);

        boolean onPrepareAnnotationSelection(final SelectionController p0, final AnnotationBase p1, final boolean p2);
    }
}
