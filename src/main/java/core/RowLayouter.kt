package core

import android.view.ViewGroup
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.navdoc.RowNavDoc
import common.RowViewInflater

/** Lays out a menu's row docs as row views, in order, themed by the nav's theme node. */
class RowLayouter {
    private val rowViewInflater = RowViewInflater()

    fun layoutRows(rows: List<RowNavDoc>, navTheme: JsonNode?): List<ViewGroup> =
        rowViewInflater.inflateRows(rows, navTheme)
}
