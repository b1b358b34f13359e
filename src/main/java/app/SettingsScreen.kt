package app

import androidx.compose.runtime.MutableState

/** The settings screen's menu state: the popup menu of a choice row shows while its flag is set. */
object SettingsScreen {
    /** Opens (true) or closes (false) the menu whose visibility [flag] holds. */
    @JvmStatic
    fun setMenuExpanded(flag: MutableState<Boolean>, expanded: Boolean) {
        flag.value = expanded
    }
}
