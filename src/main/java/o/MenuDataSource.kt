package o

import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow

/**
 * Data source for feature menu.
 */
interface MenuDataSource {
    /**
     * Suspends, so callers must invoke it from a coroutine; entries are keyed by string.
     */
    suspend fun loadMap(parentId: String): Map<String, Any>

    /**
     * Checks if a bottom navigation item should be visible.
     */
    fun isNavItemVisible(type: BottomNavItem): Boolean

    /**
     * Checks if an item row should be visible.
     */
    fun isRowVisible(type: ItemRow): Boolean
}
