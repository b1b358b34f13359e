package com.prirero.android.bottombar

import kotlinx.coroutines.CoroutineScope
import shared.MenuItem

/**
 * The bottom bar's menu as another version keeps it: the stored items, the selected item and the
 * navigation that shows it.
 */
class BottomNavigationMenuModel(
    val navigation: Navigation,
    private val onItemsChanged: (List<MenuItem>) -> Unit = {}
) {
    val scope = Scope()
    private val selection = Selection()
    fun selection() = selection

    /** The items last handed to the bar. */
    var connectivity: List<MenuItem> = emptyList()

    /** The current item, if any. */
    var impl: MenuItem? = null

    fun notifyItemsChanged() {
        onItemsChanged(scope.items())
    }

    /** Selects the current item in the stored items, by title; without it the first item is selected. */
    fun updateSelection() {
        val items = scope.items()
        val item = items.firstOrNull { it.title == impl?.title } ?: items.firstOrNull()
        impl = item
        selection.update(item)
    }

    class Scope {
        private var items: List<MenuItem> = emptyList()
        fun items() = items
        fun items(items: List<MenuItem>) {
            this.items = items
        }
    }

    class Selection {
        var item: MenuItem? = null
            private set

        fun update(item: MenuItem?) {
            this.item = item
        }
    }

    interface Navigation {
        val coroutineScope: CoroutineScope
        fun title(title: String)
        suspend fun refresh(force: Boolean)
    }
}
