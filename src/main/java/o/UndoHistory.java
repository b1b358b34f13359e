/*
 * Declares undo and redo, checks for whether each is possible, and adding and removing of
 * history-change listeners.
 */
package o;

import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

public interface UndoHistory {
    void addOnUndoHistoryChangeListener(UndoHistoryChangeListener listener);

    boolean canRedo();

    boolean canUndo();

    void redo() throws RedoEditFailedException;

    void removeOnUndoHistoryChangeListener(UndoHistoryChangeListener listener);

    void undo() throws UndoEditFailedException;
}
