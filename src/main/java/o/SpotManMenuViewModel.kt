package o

import androidx.lifecycle.ViewModel
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.spotmanmenu.rows.Row
import kotlinx.coroutines.flow.MutableStateFlow
import common.DefaultDependencies as ServiceLocator

/**
 * The side menu's ("spot man" menu, SpotManMenuComposeFragment) state: the rows of the event's
 * menu, null until the screen's nav doc is loaded.
 */
class SpotManMenuViewModel(
    private val repository: MenuRepository = ServiceLocator.menuRepository()
) : ViewModel() {

    /** The menu's rows; null while nothing is loaded. */
    val rows = MutableStateFlow<List<Row>?>(null)

    /** The nav doc the menu was last loaded for. */
    var navDoc: EnumNavDoc? = null
        private set

    /** How often a format was picked from the menu (o.recordFormatSelectionEvent). */
    var formatSelections = 0
        private set

    internal fun recordFormatSelection() {
        formatSelections++
    }

    companion object {
        /**
         * The entry of the app's encoded call table. The table itself is not part of this source,
         * so no entry runs here (README "Hidden strings and code").
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null

        /** Keeps [navDoc] and shows the event's menu rows (none while no event is set). */
        @JvmStatic
        fun loadNavDoc(viewModel: SpotManMenuViewModel, navDoc: EnumNavDoc) {
            viewModel.navDoc = navDoc
            viewModel.rows.value = viewModel.repository.takeIf { it.isEventInitialized }?.getMenu().orEmpty()
        }
    }
}

/** Records that a format was picked from the menu. */
fun SpotManMenuViewModel.recordFormatSelectionEvent() {
    recordFormatSelection()
}
