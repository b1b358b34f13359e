package com.prirero.android.spotmanmenu.rows

/** A row of the side menu (and of the offline home): items, headers, the profile, the sync row and tab-bar items. */
interface Row {
    /** The row's id (its "_id"), which keys it in the menu's list. */
    val id: String
}
