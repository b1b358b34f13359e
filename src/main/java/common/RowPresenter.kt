package common

import android.view.ViewGroup
import android.widget.FrameLayout
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.navdoc.RowNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import o.Inflater

/**
 * Shows one row doc of a menu as a view: the row's info is worked out with the doc's row
 * calculator and bound and themed by the doc's inflater, under the nav theme it is loaded with.
 */
class RowPresenter private constructor(private val doc: RowNavDoc) {
    private val inflater: Inflater = doc.inflater

    /** Binds the row's info into [row] (a view built by [inflate]), themed by [loading]. */
    fun loadInto(loading: JsonNode?, row: ViewGroup) {
        inflater.nav = loading
        val holder = row.tag as? Inflater.ViewHolder
            ?: inflater.createHolder(row.getChildAt(0)).also { row.tag = it }
        val info = doc.getRowInfoCalculator<BaseRowInfo>()?.preCalculateRow(RenderValues()) ?: return
        inflater.bindRow(holder, info)
        inflater.decorateRow(holder, info)
    }

    companion object {
        /** The presenter of [doc], or null when its render type shows no row. */
        @JvmStatic
        fun forNavDoc(doc: RowNavDoc): RowPresenter? =
            if (doc.rowRenderType == RowRenderType.Null) null else RowPresenter(doc)

        /** A new row view of [presenter]'s doc, loaded with the nav theme [loading]. */
        @JvmStatic
        fun inflate(presenter: RowPresenter, loading: JsonNode?): ViewGroup {
            val row = FrameLayout(MainApplication.appContext())
            row.addView(presenter.inflater.inflateRow(row))
            presenter.loadInto(loading, row)
            return row
        }
    }
}
