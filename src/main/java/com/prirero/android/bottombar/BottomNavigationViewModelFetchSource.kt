package com.prirero.android.bottombar

import kotlinx.coroutines.launch

import shared.constructMenuItem
import shared.filterForDevice

internal suspend fun fetchSource(menuData: List<Map<String, Any>>, model: BottomNavigationMenuModel) {
    val items = menuData
        .mapNotNull {
            constructMenuItem(it)
        }.filterForDevice()
    // The rest runs only when the device-filtered list differs from the stored one. An equal list
    // leaves the selection and navigation unchanged.
    val itemsChanged = items != model.scope.items()
    if (itemsChanged) {
        model.selection().update(null)
        model.connectivity = items

        model.scope.items(items)
        model.notifyItemsChanged()

        model.impl.let { menuItem ->
            if (menuItem == null) {
                // Nothing to do without a current item
            } else if (items.any {
                    it.title == menuItem.title
                }
            ) {
                // menuItem.index may be past the end of the new list; a missing position counts
                // as a different title.
                if (items.getOrNull(menuItem.index)?.title != menuItem.title) {
                    model.navigation.title(menuItem.title)
                }
                model.updateSelection()
            } else {
                // The current item is gone from the updated items
                val navigation = model.navigation
                // The refresh runs in a launched coroutine, so updateSelection below does not wait
                // for it.
                navigation.coroutineScope.launch {
                    navigation.refresh(true)
                }
                model.updateSelection()
            }
        }
    }
}
