/*
 * Produces text rows: the base builder's row info is cast to TextRowInfo and given the string
 * rendered from the "body" value.
 */
package o

import com.prirero.android.ui.inflaters.TextRowInfo
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import com.prirero.android.utils.RenderValues

/**
 * Inflates a text row whose text is rendered from the "body" property.
 */
class TextApiRowInfoCalculator : DefaultRowInfoCalculator<BaseRowInfo>() {

    /**
     * Gives the same result as buildRowInfo below, returned as RowInfo.
     */
    override fun preCalculateRow(renderValues: RenderValues): RowInfo {

        // The cast holds only if the base builder returns a TextRowInfo; anything else throws
        // ClassCastException.
        val baseRowInfo = super.buildRowInfo(renderValues) as TextRowInfo

        baseRowInfo.text = renderString(renderValues, "body")

        return baseRowInfo
    }

    override fun newRowInfo(): BaseRowInfo {
        return TextRowInfo("")
    }

    override fun createInfoObject(): RowInfo {
        return TextRowInfo("")
    }

    override fun buildRowInfo(renderValues: RenderValues): BaseRowInfo {
        val baseRowInfo = super.buildRowInfo(renderValues) as TextRowInfo

        baseRowInfo.text = renderString(renderValues, "body")

        return baseRowInfo
    }

    companion object
}
