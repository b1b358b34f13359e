package shared

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o.ComponentManager
import o.RowInfoFactory

/** Row sources as flows. */
object FlowSource {
    /**
     * The row infos of the manager's rows, in order, made with its doc's row calculator off the main
     * thread; a row the calculator makes nothing of is left out.
     */
    fun asFlow(manager: ComponentManager): Flow<BaseRowInfo> = flow {
        val rowInfoFactory = RowInfoFactory<BaseRowInfo>(manager.navDoc)
        for (row in manager.rows) {
            rowInfoFactory(row)?.let { emit(it) }
        }
    }.flowOn(Dispatchers.Default)
}
