package o

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import com.prirero.android.utils.RenderValues

/**
 * Works out rows' infos from their values with the row-info calculator of the doc's row type; a
 * type without a calculator gives no rows.
 */
class RowInfoFactory<I : RowInfo>(doc: RenderableNavDoc) {
    private val calculator: RowInfoCalculator<I>? = doc.getRowInfoCalculator()

    operator fun invoke(values: Map<String, Any?>): I? = calculator?.preCalculateRow(RenderValues(values))
}
