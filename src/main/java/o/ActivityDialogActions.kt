package o

import com.prirero.android.PrireRoActivity

/**
 * The button actions of PrireRoActivity's dialogs (ActivityDialogClickListener). The handler's
 * body is not in the tree (the activity's own actions run through its encoded call table,
 * PrireRoActivity.dispatch), so a click does nothing beyond the dialog closing itself.
 */
object ActivityDialogActions {
    @JvmStatic
    fun handleClick(activity: PrireRoActivity) {
    }
}
