/*
 * Gives each row its key from row.id alone, ignoring the index.
 */
package com.prirero.android.spotmanmenu

import com.prirero.android.spotmanmenu.rows.Row

internal object RowIdKey : Function2<Int, Row, Any?> {
    override fun invoke(number: Int, row: Row): Any? = row.id
}
