/*
 * Receives notifications when a selection changes or is cleared.
 */
package o;

public interface SelectedAnnotationsListener {

    void onSelectionChanged();

    void onSelectionCleared();
}
