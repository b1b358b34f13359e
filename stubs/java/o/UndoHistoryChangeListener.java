// Stand-in for the PDF SDK, which no registry serves; told when the undo history changes.
package o;

public interface UndoHistoryChangeListener {
    void onUndoHistoryChanged(UndoHistory history);
}
