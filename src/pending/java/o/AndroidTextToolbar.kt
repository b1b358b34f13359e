/*
 * Shows and hides a floating text-selection toolbar for a view through a platform ActionMode.
 * showMenu stores the content and callbacks in a single ToolbarActions object that the action-mode
 * callback reads. The first call starts a mode, and later calls only invalidate it so the menu is
 * rebuilt from the new actions. hideMenu finishes the mode. The onHide callback also clears the
 * stored mode, so the next showMenu starts a new one.
 */
package o

import android.os.Build
import android.view.ActionMode
import android.view.View
import androidx.compose.ui.platform.TextToolbarStatus

class AndroidTextToolbar(private val view: View) : TextToolbarDelegate {

    private var actionMode: ActionMode? = null
    private val actions = ToolbarActions(
        onHide = {
            actionMode = null
        }
    )

    private var status: TextToolbarStatus = TextToolbarStatus.Hidden
    override val toolbarStatus: TextToolbarStatus
        get() = status

    override fun showMenu(
        contentBlock: ContentBlock,
        onCopy: (() -> Unit)?,
        onPaste: (() -> Unit)?,
        onCut: (() -> Unit)?,
        onSelectAll: (() -> Unit)?
    ) {
        actions.apply {
            this.contentBlock = contentBlock
            this.onCopy = onCopy
            this.onPaste = onPaste
            this.onCut = onCut
            this.onSelectAll = onSelectAll
        }

        // status becomes Shown only when a new mode starts; a refresh leaves it unchanged.
        if (actionMode == null) {
            status = TextToolbarStatus.Shown

            actionMode = when {
                // Floating action modes exist from API 23, so older versions start a plain action
                // mode with a separate callback.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    ActionModeApi23.startActionModeWith(
                        view,
                        TextActionModeCallback(actions),
                        ActionMode.TYPE_FLOATING
                    )
                }
                else -> {
                    view.startActionMode(FloatingActionModeCallback(actions))
                }
            }
        } else {
            // The menu is already shown: refresh it.
            actionMode?.invalidate()
        }
    }

    override fun hideMenu() {
        status = TextToolbarStatus.Hidden
        actionMode?.finish()
        actionMode = null
    }
}
