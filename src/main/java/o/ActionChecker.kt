package o

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow

/** Tells which menu rows and bottom-bar items can run offline, and fetches an action's parameters. */
interface ActionChecker {
    suspend fun fetchParams(actionId: String): Map<String, Any>?

    fun hasVoipAction(item: ItemRow): Boolean

    fun hasOfflineAction(nav: BottomNavItem): Boolean
}
