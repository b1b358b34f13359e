package common

import android.net.Uri
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow

/** Which bottom-bar tabs work without a connection. */
object OfflineDataRepository {
    /**
     * A tab works offline when one of its actions opens its screen in offline mode, with the
     * "offline" param the agenda reads.
     */
    fun isAvailableOffline(item: BottomNavItem): Boolean =
        item.actions.any { action -> (action["params"] as? Map<*, *>)?.get("offline") == true }

    /** A menu row works offline when one of its tap targets carries the same "offline" param in its query. */
    fun isAvailableOffline(item: ItemRow): Boolean =
        item.onTap.any { target -> Uri.parse(target).getQueryParameter("offline") == "true" }
}
