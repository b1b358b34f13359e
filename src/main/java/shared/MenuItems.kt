package shared

import com.prirero.android.bottombar.IsInNavBarFilter
import com.prirero.android.bottombar.NavBarIndexMapper

/** The bar holds at most this many tabs. */
private const val MAX_BAR_ITEMS = 5

/** Builds a menu item from its map; an entry without a title gives none. */
fun constructMenuItem(data: Map<String, Any>): MenuItem? {
    val title = data["title"] as? String ?: return null
    return MenuItem(title, NavBarIndexMapper(data), data)
}

/** Keeps the items shown in the bar, in bar order, as many as the bar holds, each indexed by its position. */
fun List<MenuItem>.filterForDevice(): List<MenuItem> =
    filter { IsInNavBarFilter(it.data) }
        .sortedBy { it.index }
        .take(MAX_BAR_ITEMS)
        .mapIndexed { position, item -> item.copy(index = position) }
