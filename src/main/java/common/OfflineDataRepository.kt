package common

import com.prirero.android.bottombar.data.BottomNavItem

/** Which bottom-bar tabs work without a connection. */
object OfflineDataRepository {
    /**
     * A tab works offline when one of its actions opens its screen in offline mode, with the
     * "offline" param the agenda reads.
     */
    fun isAvailableOffline(item: BottomNavItem): Boolean =
        item.actions.any { action -> (action["params"] as? Map<*, *>)?.get("offline") == true }
}
