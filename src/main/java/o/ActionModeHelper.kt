/*
 * Forwards unchanged to View.startActionMode with a mode type and to
 * ActionMode.invalidateContentRect.
 */
package o

import android.view.ActionMode
import android.view.View

object ActionModeHelper {

  fun startActionModeWith(
    originalView: View,
    callback: ActionMode.Callback,
    type: Int
  ): ActionMode? {
    return originalView.startActionMode(callback, type)
  }

  fun invalidateContentRect(mode: ActionMode) {
    mode.invalidateContentRect()
  }
}
