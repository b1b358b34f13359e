package common

import com.prirero.android.fragments.SessionsNavFragment
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The loaded rows of a sessions doc as a flow of session rows: each row as the row of its session
 * type, keyed by the page its pagination key renders to.
 */
class SessionRowSource(private val navDoc: RenderableNavDoc, private val rowData: List<Map<String, Any>>) {

    fun rowFlow(): Flow<BaseSessionRowInfo> = flow {
        val doc = navDoc as SessionsNavDoc
        val pagination = doc.renderInfo.paginationTemplates
        for (row in SessionsNavFragment.sessionRows(doc, rowData)) {
            row.groupKey = TemplateRenderer.render(pagination.key, row.rawData)
            emit(row)
        }
    }
}
